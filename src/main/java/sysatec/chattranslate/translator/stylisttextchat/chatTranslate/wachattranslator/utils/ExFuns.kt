package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.utils

import android.content.Context

import java.text.ParseException
import java.text.SimpleDateFormat

//checking date format
fun Context.isDate(inDate: String): Boolean {
    try {
        //set the format to use as a constructor argument
        val pattern = SimpleDateFormat("MMMM dd,yyyy")
        // Strict parsing, so an impossible day like "February 30,2020" fails instead of rolling
        // over.
        pattern.isLenient = false
        var st = 0;
        var en = inDate.length -1
        var hasContent=false
        // trim leading and trailing whitespace
        while (st <= en) {
            var charAt = if(!hasContent) inDate[st] else inDate[en]
            // Any char up to space counts as whitespace, as in String.trim.
            var isWhitespace = charAt <= ' '
            if (!hasContent) {
                if (!isWhitespace) {
                    hasContent = true
                } else {
                    st++
                }
            } else {
                if (!isWhitespace) {
                    break
                }
                en--
            }
        }
        // Empty or all-blank input gives an empty string, which fails to parse and returns false.
        val subSequence = inDate.subSequence(st, en + 1)
        pattern.parse(subSequence.toString()) //parse the inDate parameter
        return true
    } catch (pe: ParseException) {
        return false
    }
}

fun String.isContainNumber():Boolean{
    return this.matches(Regex(".*\\d.*"))
}
