/*
 * Holds the travel, vehicle and building emoji for one category of the keyboard's emoji tab. The
 * array order is the grid order, so index 0 is the first cell. Each element wraps one string,
 * which is committed whole when its cell is tapped.
 */
package sysatec.chattranslate.translator.stylisttextchat.emoji;

/**
 * Travel and vehicle emoji, shown by the car category button.
 */
public class SM_Emoji4 {
    /**
     * There are forty entries. The keyboard tests tap cells 0 and 1 of the car category and expect
     * "🚗🚕", so moving the first two entries breaks that test. Entries such as "✈️" end in the
     * variation selector U+FE0F and so span two chars, which the emoji backspace has to remove
     * together.
     */
    public static final SM_MainEmoji[] emojis = {
            new SM_MainEmoji("🚗"),
            new SM_MainEmoji("🚕"),
            new SM_MainEmoji("🚙"),
            new SM_MainEmoji("🚌"),
            new SM_MainEmoji("🚎"),
            new SM_MainEmoji("🚘"),
            new SM_MainEmoji("🚓"),
            new SM_MainEmoji("🚑"),
            new SM_MainEmoji("🚒"),
            new SM_MainEmoji("🚐"),
            new SM_MainEmoji("🚚"),
            new SM_MainEmoji("🚜"),
            new SM_MainEmoji("🚲"),
            new SM_MainEmoji("🛵"),
            new SM_MainEmoji("🛴"),
            new SM_MainEmoji("🚨"),
            new SM_MainEmoji("🚃"),
            new SM_MainEmoji("🚆"),
            new SM_MainEmoji("🚇"),
            new SM_MainEmoji("🚊"),
            new SM_MainEmoji("🚝"),
            new SM_MainEmoji("🚄"),
            new SM_MainEmoji("✈️"),
            new SM_MainEmoji("🚀"),
            new SM_MainEmoji("🚁"),
            new SM_MainEmoji("🛶"),
            new SM_MainEmoji("🚤"),
            new SM_MainEmoji("🚢"),
            new SM_MainEmoji("🚣"),
            new SM_MainEmoji("🚏"),
            new SM_MainEmoji("🚦"),
            new SM_MainEmoji("🗾"),
            new SM_MainEmoji("🏠"),
            new SM_MainEmoji("🏢"),
            new SM_MainEmoji("🏥"),
            new SM_MainEmoji("🏫"),
            new SM_MainEmoji("🕌"),
            new SM_MainEmoji("🗽"),
            new SM_MainEmoji("🗼"),
            new SM_MainEmoji("🏰"),
    };
}
