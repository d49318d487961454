/*
 * Orders items by language name using case-sensitive String ordering; any item that is not a
 * LanguagesModel throws ClassCastException on the cast.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.utils

import kotlin.comparisons.compareValues

class LanguagesModelNameComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as LanguagesModel).languagename,
        (b as LanguagesModel).languagename
    )
}
