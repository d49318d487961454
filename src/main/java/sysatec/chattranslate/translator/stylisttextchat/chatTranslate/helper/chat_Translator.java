/*
 * Fetches a translation over HTTP on a background thread and passes the text to a listener on the
 * UI thread. Callers set the sentence and languages with getTranslation(sentence, from, to) before
 * execute, because doInBackground ignores its parameters and reads those fields. The request
 * address comes from the shared chat_Constants.dataProvider template, which the constructor fills
 * from chat_FileIOUtils when it is empty. parseResult reduces the JSON reply to plain text.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.chat_Constants;

import org.json.JSONArray;
import org.json.JSONException;

public class chat_Translator extends AsyncTask<String, Void, String> {

    private String mSentence = "";
    private String mFromLang = "";
    private String mToLang = "";
    private TranslateListener mTranslateListener;

    public chat_Translator(Context context, TranslateListener translateListener) {
        mTranslateListener = translateListener;

        if (chat_Constants.dataProvider.equals("")) {
            chat_Constants.dataProvider = chat_FileIOUtils.getData(context);
        }
    }

    public String getTranslation() throws IOException {
        // The template takes the source language at "##" and the target at "**", and the
        // URL-encoded sentence is appended at the end. For example, from "en", to "de" and "good
        // day" fill in "en" and "de" and append "good+day".
        String url = chat_Constants.dataProvider.replace("##", mFromLang).replace("**", mToLang);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(url);

        try {
            stringBuilder.append(URLEncoder.encode(mSentence, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(stringBuilder.toString()).openConnection();
        } catch (IOException e) {
            e.printStackTrace();
        }

        con.setRequestProperty("User-Agent", "Mozilla/5.0");
        BufferedReader in = null;

        try {
            in = new BufferedReader(new InputStreamReader(con.getInputStream()));
        } catch (IOException e) {
            e.printStackTrace();
        }

        String inputLine;
        StringBuffer response = new StringBuffer();

        // Reads the whole body, joining lines without separators; a read error is treated like end
        // of stream, so the text gathered so far is still parsed.
        while (true) {
            try {
                inputLine = in.readLine();
            } catch (IOException e) {
                e.printStackTrace();
                inputLine = null;
            }
            if (inputLine == null) break;
            response.append(inputLine);
        }

        in.close();
        return parseResult(response.toString());
    }

    /**
     * Expects a JSON array whose first element is an array of segments, each segment an array
     * whose first element is translated text. For [[["Hallo","Hello"],["Welt","world"]]] the
     * result is "Hallo Welt": segments are joined with single spaces, entries reading "null" are
     * skipped, and the ends are trimmed.
     */
    private String parseResult(String inputJson) {
        JSONArray segments = null;

        try {
            JSONArray jsonArray = new JSONArray(inputJson);
            segments = jsonArray.getJSONArray(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String result = "";

        for (int i = 0; i < segments.length(); i++) {
            String resJson = null;

            try {
                resJson = segments.getJSONArray(i).getString(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (resJson != null && !resJson.equals("null")) {
                result = result + " " + resJson;
            }
        }

        result = result.trim();
        return result;
    }

    @Override
    public String doInBackground(String... params) {
        String text = "";

        try {
            text = getTranslation();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return text;
    }

    @Override
    public void onPostExecute(String result) {
        // Runs on the UI thread after doInBackground, passing its result unchanged.
        mTranslateListener.onGetTranslation(result);
    }

    public void getTranslation(String sentence, String fromLang, String toLang) {
        mSentence = sentence;
        mFromLang = fromLang;
        mToLang = toLang;
    }

    public interface TranslateListener {
        void onGetTranslation(String translation);
    }
}
