/*
 * Holds one language's name and code, which Gson reads from the JSON keys "name" and "code".
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.utils

import com.google.gson.annotations.SerializedName

data class LanguagesModel(
        @SerializedName("name")var languagename:String,
        @SerializedName("code")var languagecode:String)
