/*
 * Happy text faces as a static array; each entry becomes one grid cell and is committed verbatim.
 */
package sysatec.chattranslate.translator.stylisttextchat.textemoji;

/**
 * Happy text faces, the set the text emoji tab opens with.
 */
public class SM_Happytextemoji {
    /**
     * There are fifteen entries. The doubled backslash in "\\(^_^)/" is a Java escape, so that
     * face holds a single backslash.
     */
    public static final SM_Maintextdata[] textEmojis = {
            new SM_Maintextdata("(^_^)"),
            new SM_Maintextdata("(^‿^)"),
            new SM_Maintextdata("(◕‿◕)"),
            new SM_Maintextdata("(＾▽＾)"),
            new SM_Maintextdata("(≧▽≦)"),
            new SM_Maintextdata("ヽ(^o^)ノ"),
            new SM_Maintextdata("(｡◕‿◕｡)"),
            new SM_Maintextdata("\\(^_^)/"),
            new SM_Maintextdata("(•‿•)"),
            new SM_Maintextdata("☜(⌒▽⌒)☞"),
            new SM_Maintextdata("٩(◕‿◕)۶"),
            new SM_Maintextdata("(ﾉ◕ヮ◕)ﾉ*:･ﾟ✧"),
            new SM_Maintextdata("( ˘▽˘)っ♨"),
            new SM_Maintextdata("(✿◠‿◠)"),
            new SM_Maintextdata(":-)"),
    };
}
