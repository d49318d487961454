/*
 * Callback delivering supported languages as a list of strings.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper;

import java.util.List;

public interface chat_SupportedLanguageListener {

    void onGetSupportedLanguages(List<String> listLanguages);
}
