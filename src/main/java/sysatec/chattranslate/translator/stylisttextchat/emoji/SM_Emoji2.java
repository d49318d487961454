package sysatec.chattranslate.translator.stylisttextchat.emoji;

/**
 * Food and object emoji, shown by the food category button.
 */
public class SM_Emoji2 {
    public static final SM_MainEmoji[] emojis = {
            new SM_MainEmoji("🍎"),
            new SM_MainEmoji("🍊"),
            new SM_MainEmoji("🍋"),
            new SM_MainEmoji("🍌"),
            new SM_MainEmoji("🍉"),
            new SM_MainEmoji("🍇"),
            new SM_MainEmoji("🍓"),
            new SM_MainEmoji("🍒"),
            new SM_MainEmoji("🍑"),
            new SM_MainEmoji("🍍"),
            new SM_MainEmoji("🥑"),
            new SM_MainEmoji("🍅"),
            new SM_MainEmoji("🥕"),
            new SM_MainEmoji("🌽"),
            new SM_MainEmoji("🍞"),
            new SM_MainEmoji("🧀"),
            new SM_MainEmoji("🍔"),
            new SM_MainEmoji("🍟"),
            new SM_MainEmoji("🍕"),
            new SM_MainEmoji("🌭"),
            new SM_MainEmoji("🍿"),
            new SM_MainEmoji("🍩"),
            new SM_MainEmoji("🍪"),
            new SM_MainEmoji("🎂"),
            new SM_MainEmoji("🍰"),
            new SM_MainEmoji("🍫"),
            new SM_MainEmoji("🍬"),
            new SM_MainEmoji("🍭"),
            new SM_MainEmoji("🥛"),
            new SM_MainEmoji("🍵"),
            new SM_MainEmoji("🥤"),
            new SM_MainEmoji("🍺"),
            new SM_MainEmoji("🍷"),
            new SM_MainEmoji("🏈"),
            new SM_MainEmoji("🏀"),
            new SM_MainEmoji("🎸"),
            new SM_MainEmoji("🎁"),
            new SM_MainEmoji("📱"),
            new SM_MainEmoji("💡"),
            new SM_MainEmoji("📚"),
    };
}
