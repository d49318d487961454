package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.languagetranslator;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of res/raw/languages.json: the name shown in the spinners and the code sent to the
 * translator.
 */
public class chat_Languages {
    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
