/*
 * Holds a Serializable pair of a display name and a language code, which is passed back from the
 * picker as an intent extra and used for translation and speech locales.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.cameragallerytranslator;

import java.io.Serializable;

public class chat_ModelLanguage implements Serializable {
    String language;
    String lang_code;

    public chat_ModelLanguage(String language, String lang_code) {
        this.language = language;
        this.lang_code = lang_code;
    }

    public String getLanguage() {
        return language;
    }

    public String getLang_code() {
        return lang_code;
    }
}
