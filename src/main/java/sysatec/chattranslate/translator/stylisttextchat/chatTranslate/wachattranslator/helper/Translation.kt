package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.helper

import android.content.Context
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper.chat_Translator

// Translates one message in the background through chat_Translator. The listener may be set
// after runTranslation, since the answer arrives on the main thread later; "0" means it failed.
class Translation(private val context: Context) {
    private var translationComplete: TranslationComplete? = null

    fun setTranslationComplete(listener: TranslationComplete) {
        translationComplete = listener
    }

    fun runTranslation(text: String, toCode: String) {
        val translator = chat_Translator(context) { translated ->
            translationComplete?.translationCompleted(translated.ifEmpty { "0" }, toCode)
        }
        translator.getTranslation(text, "auto", toCode)
        translator.execute()
    }

    interface TranslationComplete {
        fun translationCompleted(translatedMsg: String, msgLangCode: String)
    }
}
