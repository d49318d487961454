/*
 * Gathers app-wide constants and static helpers: shared text and flag fields, request codes and
 * notification channel values, plus helpers for network state, centred short toasts, hiding the
 * keyboard, Gson JSON conversion and clipboard copy and paste. Many fields are public, static and
 * not final, so any code can change them and every reader sees the change. The clipboard helpers
 * report failure with a toast and return empty text rather than throwing.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

public class chat_Constants {
    public static String MAIN_FOLDER = "Speak & Translate";
    public static int Notif_Id = 1212;
    public static int Alarm_Id = 1010;
    public static int Alarm_Id1 = 1011;
    public static String NotifTitle = "Speech to Text";
    public static String NotifMessage = "Write with your voice";
    public static String NotifTitle1 = "Speech to Text - Voice Notes";
    public static String NotifMessage1 = "Write with your Voice";
    /**
     * Starts empty and is shared by every class in the process, since it is static and mutable.
     */
    public static ArrayList<String> mSupportedLanguages = new ArrayList<String>();
    public static boolean mIsFromSelected = true;
    /**
     * The three request codes are distinct, so results that come back with them can be told apart.
     */
    public static final int REQ_CODE_SPEECH_INPUT = 1220;
    public static final int REQ_CODE_SELECT_LANGUAGES = 1221;
    public static final int REQ_CODE_SETTINGS = 1222;
    public static String flagData = "";
    public static String dataProvider = "";
    public static String shareSubject = "Speak & Translate";
    public static String subjectL = "l@ngVag3flA";
    public static String subjectO = "gO3dOi*qYr$";
    public static String subjectD = "$DiC$ti@rY&";

    /**
     * Notification Constants
     */
    public static final String CHANNEL_ID = "snt_channel";
    public static final String CHANNEL_NAME = "Speak & Translate Alarm";
    public static final String CHANNEL_DESCRIPTION = "Speak & Translate Alarm";
    public static final String ALARM_ACTION = "speak_and_translate_alarm";
    public static final String ALARM_ID = "alarm_id";

    public static boolean isNetworkConnected(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null ConnectivityManager or no active network both give false.
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero offsets places the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void hideSoftKeyboard(Context mContext, EditText editText) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the given field; the flags argument 0 requests no special
        // hiding behavior.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private static GsonBuilder getDefaultGsonBuilder() {
        GsonBuilder builder = new GsonBuilder();
        // Dates are written and read as month/day/two-digit year with a 12-hour clock and AM/PM
        // marker; toJSON and fromJSON both use this builder so they agree on the pattern.
        builder.setDateFormat("M/d/yy hh:mm a");
        return builder;
    }

    public static String toJSON(Object object) {
        // A new Gson is built on each call, so no Gson state is shared between calls.
        Gson gson = getDefaultGsonBuilder().create();
        return gson.toJson(object);
    }

    public static <T> T fromJSON(String json, Class<T> type) {
        Gson gson = getDefaultGsonBuilder().create();
        return gson.fromJson(json, type);
    }

    public static String getClipboardText(Context mContext) {
        // With no context there is no way to show a toast, so this returns empty text silently.
        if (mContext == null) {
            return "";
        }
        ClipboardManager clipboardManager = (ClipboardManager) mContext
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                // An empty clipboard gives a null clip and a non-text item gives null text; either
                // throws here and lands in the catch, which shows a toast and returns empty text.
                return clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
            } catch (Exception e) {
                e.printStackTrace();
                showToast(mContext, "Error. Please try again!");
                return "";
            }
        } else {
            showToast(mContext, "Error. Please try again!");
            return "";
        }
    }

    public static void copyText(Context mContext, String label, String text) {
        // A null context makes this a no-op, with no copy and no toast.
        if (mContext != null) {
            String message;
            ClipboardManager clipboardManager = (ClipboardManager) mContext
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(label, text);
            if (clipboardManager != null) {
                // The toast says "Copied" only after the clip has been set; a missing clipboard
                // service shows the error text instead.
                clipboardManager.setPrimaryClip(clip);
                message = "Copied";
            } else {
                message = "Error. Please try again!";
            }
            showToast(mContext, message);
        }
    }
}
