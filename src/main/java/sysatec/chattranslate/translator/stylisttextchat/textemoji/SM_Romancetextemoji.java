/*
 * Romantic text faces as a static array, one grid cell per entry, committed verbatim in array
 * order.
 */
package sysatec.chattranslate.translator.stylisttextchat.textemoji;

/**
 * Romantic text faces.
 */
public class SM_Romancetextemoji {
    /**
     * There are eleven entries; the last, "<3", is plain ASCII.
     */
    public static final SM_Maintextdata[] textEmojis = {
            new SM_Maintextdata("(♥‿♥)"),
            new SM_Maintextdata("(っ˘з(˘⌣˘ )"),
            new SM_Maintextdata("(づ￣ ³￣)づ"),
            new SM_Maintextdata("(´∀`)♡"),
            new SM_Maintextdata("(♡°▽°♡)"),
            new SM_Maintextdata("♡(◡‿◡)"),
            new SM_Maintextdata("(˘⌣˘)ε˘`)"),
            new SM_Maintextdata("(◍•ᴗ•◍)❤"),
            new SM_Maintextdata("( ˘ ³˘)♥"),
            new SM_Maintextdata("(ɔˆ ³(ˆ⌣ˆc)"),
            new SM_Maintextdata("<3"),
    };
}
