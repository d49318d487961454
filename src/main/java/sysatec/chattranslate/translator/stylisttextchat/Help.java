package sysatec.chattranslate.translator.stylisttextchat;

/**
 * Screen size in pixels, written by the screens that lay out their content from it.
 */
public class Help {
    public static int width;
    public static int height;
}
