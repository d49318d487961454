/*
 * Angry text faces as a static array, one text emoji grid cell per entry in array order.
 */
package sysatec.chattranslate.translator.stylisttextchat.textemoji;

/**
 * Angry text faces.
 */
public class SM_Angrytextemoji {
    /**
     * There are twelve entries, each committed as written, including the inner space of the
     * table-flip face.
     */
    public static final SM_Maintextdata[] textEmojis = {
            new SM_Maintextdata("(╬ಠ益ಠ)"),
            new SM_Maintextdata("(ಠ_ಠ)"),
            new SM_Maintextdata("(¬_¬)"),
            new SM_Maintextdata("(>_<)"),
            new SM_Maintextdata("(╯°□°）╯︵ ┻━┻"),
            new SM_Maintextdata("ヽ(`⌒´メ)ノ"),
            new SM_Maintextdata("(ノಠ益ಠ)ノ"),
            new SM_Maintextdata("(｀ε´)"),
            new SM_Maintextdata("(»_«)"),
            new SM_Maintextdata("ψ(▼へ▼メ)"),
            new SM_Maintextdata("(≖_≖)"),
            new SM_Maintextdata(">:("),
    };
}
