/*
 * Sad text faces as a static array, one grid cell each, committed verbatim.
 */
package sysatec.chattranslate.translator.stylisttextchat.textemoji;

/**
 * Sad text faces.
 */
public class SM_Sadtextemoji {
    /**
     * There are thirteen entries. The keyboard test taps the first cell of the sad category and
     * expects "(╥_╥)", so index 0 is pinned.
     */
    public static final SM_Maintextdata[] textEmojis = {
            new SM_Maintextdata("(╥_╥)"),
            new SM_Maintextdata("(T_T)"),
            new SM_Maintextdata("(;_;)"),
            new SM_Maintextdata("(ಥ_ಥ)"),
            new SM_Maintextdata("(._.)"),
            new SM_Maintextdata("(︶︹︺)"),
            new SM_Maintextdata("(｡•́︿•̀｡)"),
            new SM_Maintextdata("(〒﹏〒)"),
            new SM_Maintextdata("(ノ_<。)"),
            new SM_Maintextdata("(-_-)"),
            new SM_Maintextdata("(´；ω；`)"),
            new SM_Maintextdata("(ʘ︵ʘ)"),
            new SM_Maintextdata(":-("),
    };
}
