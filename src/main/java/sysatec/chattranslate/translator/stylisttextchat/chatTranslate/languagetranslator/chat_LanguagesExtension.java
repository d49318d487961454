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
         * languageList.get(i). The capacity is the list size, or 10 for a non-Collection input.
         */
        public final List<String> getStringsArray(List<chat_Languages> languageList) {
            Collection<chat_Languages> languageItems = languageList;
            Collection<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languageItems, 10));
            for (chat_Languages language : languageItems) {
                names.add(language.getName());
            }
            return CollectionsKt.toList(names);
        }
    }
}
