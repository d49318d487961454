/*
 * Reads the bundled raw languages JSON as UTF-8 text and uses Gson to parse it into a list of
 * language models, or returns an empty list when the context is null.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.utils

import android.content.Context

import com.google.gson.Gson

import java.io.InputStreamReader

import kotlin.text.Charsets

import sysatec.chattranslate.translator.stylisttextchat.R

class LanguagesMapper(private val context: Context?) {

    //loading static language data from the raw resources.
    fun loadAndParseLanguages(): List<LanguagesModel> {
        return context?.let {
            val jsonFileString = context.resources.openRawResource(R.raw.languages).let { stream ->
                InputStreamReader(stream, Charsets.UTF_8).buffered().use { it.readText() }

            }
            // Parsing into an array class keeps the element type at runtime, and toList then
            // converts the array.
            val languages = Gson().fromJson<Array<LanguagesModel>>(
                jsonFileString,
                Array<LanguagesModel>::class.java
            )
            languages.toList()
        } ?: listOf()
    }
}
