package sysatec.chattranslate.translator.stylisttextchat.emoji;

/**
 * Nature emoji, shown by the flower category button.
 */
public class SM_Emoji1 {
    public static final SM_MainEmoji[] emojis = {
            new SM_MainEmoji("🌸"),
            new SM_MainEmoji("🌹"),
            new SM_MainEmoji("🌻"),
            new SM_MainEmoji("🌷"),
            new SM_MainEmoji("🌼"),
            new SM_MainEmoji("🌲"),
            new SM_MainEmoji("🌴"),
            new SM_MainEmoji("🌵"),
            new SM_MainEmoji("🍀"),
            new SM_MainEmoji("🍁"),
            new SM_MainEmoji("🍂"),
            new SM_MainEmoji("🌈"),
            new SM_MainEmoji("☀️"),
            new SM_MainEmoji("🌙"),
            new SM_MainEmoji("🌟"),
            new SM_MainEmoji("🌞"),
            new SM_MainEmoji("❄️"),
            new SM_MainEmoji("🔥"),
            new SM_MainEmoji("🌊"),
            new SM_MainEmoji("🐶"),
            new SM_MainEmoji("🐱"),
            new SM_MainEmoji("🐭"),
            new SM_MainEmoji("🐰"),
            new SM_MainEmoji("🦊"),
            new SM_MainEmoji("🐻"),
            new SM_MainEmoji("🐼"),
            new SM_MainEmoji("🐨"),
            new SM_MainEmoji("🐯"),
            new SM_MainEmoji("🦁"),
            new SM_MainEmoji("🐮"),
            new SM_MainEmoji("🐷"),
            new SM_MainEmoji("🐸"),
            new SM_MainEmoji("🐵"),
            new SM_MainEmoji("🐔"),
            new SM_MainEmoji("🐧"),
            new SM_MainEmoji("🐦"),
            new SM_MainEmoji("🦋"),
            new SM_MainEmoji("🐝"),
            new SM_MainEmoji("🐢"),
            new SM_MainEmoji("🐟"),
    };
}
