package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.cameragallerytranslator;

/**
 * One translation answer. op keeps the translation between brackets, e.g. "[bonjour]"; callers
 * strip the first and last character.
 */
public class chat_ModelAns {
    String op;

    public chat_ModelAns(String op) {
        this.op = op;
    }

    public String getOp() {
        return op;
    }
}
