package sysatec.chattranslate.translator.stylisttextchat.textemoji;

/**
 * One cell of the keyboard's text emoji tab: the text face committed when it is tapped.
 */
public class SM_Maintextdata {
    private final String text;

    public SM_Maintextdata(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
