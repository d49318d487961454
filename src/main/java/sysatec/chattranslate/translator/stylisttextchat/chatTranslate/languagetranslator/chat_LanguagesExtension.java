package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.languagetranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class chat_LanguagesExtension {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the names in the same order as languageList, so index i in the result names
         * languageList.get(i).
         */
        public final List<String> getStringsArray(List<chat_Languages> languageList) {
            Collection<String> names = new ArrayList<>(languageList.size());
            for (chat_Languages language : languageList) {
                names.add(language.getName());
            }
            return CollectionsKt.toList(names);
        }
    }
}
