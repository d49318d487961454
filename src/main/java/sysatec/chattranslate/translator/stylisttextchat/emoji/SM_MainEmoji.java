package sysatec.chattranslate.translator.stylisttextchat.emoji;

/**
 * One emoji cell of the keyboard's emoji tab: the text committed when it is tapped.
 */
public class SM_MainEmoji {
    private final String emoji;

    public SM_MainEmoji(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }
}
