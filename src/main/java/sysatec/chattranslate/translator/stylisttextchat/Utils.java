package sysatec.chattranslate.translator.stylisttextchat;

import android.net.Uri;

/**
 * Process-wide static state: myUri starts null and theme 0, and both are lost when the process
 * ends.
 */
public class Utils {
    public static Uri myUri;
    public static int theme;
}
