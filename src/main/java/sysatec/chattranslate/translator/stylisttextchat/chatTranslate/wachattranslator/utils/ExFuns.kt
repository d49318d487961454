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
        // trim leading and trailing whitespace
        // Any char up to space counts as whitespace, as in String.trim.
        // Empty or all-blank input gives an empty string, which fails to parse and returns false.
        pattern.parse(inDate.trim { it <= ' ' }) //parse the inDate parameter
        return true
    } catch (pe: ParseException) {
        return false
    }
}

fun String.isContainNumber():Boolean{
    return this.matches(Regex(".*\\d.*"))
}
