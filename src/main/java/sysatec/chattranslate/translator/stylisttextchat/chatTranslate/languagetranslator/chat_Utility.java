/*
 * Handles translation requests, response parsing, text sharing and the stored spinner positions
 * for the translate screen. translateText posts the text and both language codes as form fields to
 * a translation web endpoint. On completion it calls the listener's onFailure when the request
 * fails, or otherwise passes the parsed text to onSuccess. The listener is set only by the
 * two-argument constructor, so that constructor is needed before translateText is called. putPref
 * and getPref store ints in the default shared preferences, under SOURCE_PREF and DEST_PREF.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.languagetranslator;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import org.json.JSONArray;
import org.json.JSONException;

public class chat_Utility {

    public static final String SOURCE_PREF = "source_pref_index";
    public static final String DEST_PREF = "dest_pref_index";
    private Context context;
    public ResponseListener listener;

    public interface ResponseListener {
        void onSuccess(String output);

        void onFailure();
    }

    public chat_Utility(Context context) {
        this.context = context;
    }

    public chat_Utility(Context context, ResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The response is a nested array whose first element lists segments, and the first item of
     * each segment is a piece of translated text; for example, segments ["Hola ", ...] and
     * ["mundo", ...] join to "Hola mundo".
     */
    public String parseResult(String result) {
        try {
            JSONArray jsonArray = new JSONArray(result);
            JSONArray segments = (JSONArray) jsonArray.get(0);
            String res = "";
            for (int i = 0; i < segments.length(); i++) {
                try {
                    res += ((JSONArray) segments.get(i)).get(0).toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                    // Any other error shows a toast and returns the text joined so far.
                    return res;
                }
            }
            return res;
        } catch (JSONException e) {
            e.printStackTrace();
            // An unparseable body gives null, which is passed to onSuccess unchanged.
            return null;
        } catch (Exception e) {
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    public void translateText(String mTextToTranslate, String inputLangCode, String outputLangCode) {
        Ion.with(context)
                .load("POST", "https://translate.googleapis.com/translate_a/single")
                .setHeader("User-Agent", "Mozilla/5.0")
                .setBodyParameter("client", "gtx")
                .setBodyParameter("sl", inputLangCode)
                .setBodyParameter("tl", outputLangCode)
                .setBodyParameter("dt", "t")
                .setBodyParameter("q", mTextToTranslate)
                .setBodyParameter("ie", "UTF-8")
                .setBodyParameter("oe", "UTF-8")
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e != null) {
                            listener.onFailure();
                            return;
                        }
                        listener.onSuccess(parseResult(result));
                    }
                });
    }

    public void shareText(String text) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            sendIntent.setType("text/plain");
            // Errors in building or starting the chooser are logged, so sharing fails without a
            // message to the user.
            context.startActivity(Intent.createChooser(sendIntent, "Share text to.."));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void putPref(String key, int value) {
        // apply writes the value in the background, but getPref sees it at once through the same
        // preferences object.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public int getPref(String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }
}
