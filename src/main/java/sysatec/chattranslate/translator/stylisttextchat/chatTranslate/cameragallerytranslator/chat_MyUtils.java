/*
 * Small static Android helpers: sending plain text through a share intent, copying text to the
 * clipboard, sizing LinearLayout params against a 1080x1920 reference screen, and short toasts.
 * Only the constructor is non-static, and it fills the shared static preference fields.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.cameragallerytranslator;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.Toast;

public class chat_MyUtils {
    public static SharedPreferences pref;
    public static SharedPreferences.Editor editor;

    /**
     * Each new instance replaces the static pref and editor with ones bound to a private file
     * named after the package, so those fields stay null until an instance is built.
     */
    public chat_MyUtils(Context mContext) {
        pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * No target package is set, so the system hands the ACTION_SEND intent to any app that accepts
     * plain text; the toast appears only when no such app exists.
     */
    public static void sharetextonWhatsApp(Context mContext, String text) {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            mContext.startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            Toast(mContext, "Whatsapp have not been installed.");
        }
    }

    /**
     * Scales design-pixel sizes to the real screen: on a 720 px wide display, width 540 gives
     * 720*540/1080 = 360; multiplying first keeps precision, and integer division truncates.
     */
    public static LinearLayout.LayoutParams getParamsL(Context mContext, int width, int height) {
        int scaledWidth = (mContext.getResources().getDisplayMetrics().widthPixels * width) / 1080;
        int scaledHeight = (mContext.getResources().getDisplayMetrics().heightPixels * height) / 1920;

        return new LinearLayout.LayoutParams(scaledWidth, scaledHeight);
    }

    public static void copyClipboard(Context mContext, String messageToCopy) {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("copy", messageToCopy);
        clipboard.setPrimaryClip(clip);
        Toast(mContext, "Copy Message...");
    }

    public static void Toast(Context context, String msg) {
        Toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void Toast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

}
