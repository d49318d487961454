/*
 * Turns a list of language models into a read-only list of their names, in the same order.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.utils

class LanguagesExtension {
   companion object{
       fun List<LanguagesModel>.getStringsArray(): List<String> {
           val list = mutableListOf<String>()
           this.forEach {
               list.add(it.languagename)
           }
           return list.toList()
       }
   }
}
