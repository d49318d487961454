/*
 * Supplies the symbol emoji for one category of the keyboard's emoji tab as a public static array.
 * It is read in order, one grid cell per entry, and nothing is computed here.
 */
package sysatec.chattranslate.translator.stylisttextchat.emoji;

/**
 * Symbol and punctuation emoji, shown by the triangle category button.
 */
public class SM_Emoji5 {
    /**
     * There are forty entries. Many, such as "❤️" and "✔️", are a base character plus U+FE0F, so
     * one cell commits two chars. The backspace test clicks every entry of every set and expects
     * each delete to remove the full sequence, so any entry added here is covered by that test.
     */
    public static final SM_MainEmoji[] emojis = {
            new SM_MainEmoji("❤️"),
            new SM_MainEmoji("🧡"),
            new SM_MainEmoji("💛"),
            new SM_MainEmoji("💚"),
            new SM_MainEmoji("💙"),
            new SM_MainEmoji("💜"),
            new SM_MainEmoji("🖤"),
            new SM_MainEmoji("💔"),
            new SM_MainEmoji("❣️"),
            new SM_MainEmoji("💕"),
            new SM_MainEmoji("💯"),
            new SM_MainEmoji("✔️"),
            new SM_MainEmoji("🆖"),
            new SM_MainEmoji("🆘"),
            new SM_MainEmoji("💢"),
            new SM_MainEmoji("‼️"),
            new SM_MainEmoji("⁉️"),
            new SM_MainEmoji("🔼"),
            new SM_MainEmoji("🔽"),
            new SM_MainEmoji("🔀"),
            new SM_MainEmoji("✖️"),
            new SM_MainEmoji("💲"),
            new SM_MainEmoji("♻️"),
            new SM_MainEmoji("⚠️"),
            new SM_MainEmoji("🔺"),
            new SM_MainEmoji("🔻"),
            new SM_MainEmoji("🔶"),
            new SM_MainEmoji("🔷"),
            new SM_MainEmoji("⬆️"),
            new SM_MainEmoji("⬇️"),
            new SM_MainEmoji("⬅️"),
            new SM_MainEmoji("➡️"),
            new SM_MainEmoji("🔄"),
            new SM_MainEmoji("🔁"),
            new SM_MainEmoji("🆗"),
            new SM_MainEmoji("🆕"),
            new SM_MainEmoji("🆒"),
            new SM_MainEmoji("🆓"),
            new SM_MainEmoji("🔴"),
            new SM_MainEmoji("🚫"),
    };
}
