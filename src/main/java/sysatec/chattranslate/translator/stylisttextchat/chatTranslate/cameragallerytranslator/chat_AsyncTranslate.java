package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.cameragallerytranslator;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper.chat_Translator;

/**
 * Translates query from one language code to another through chat_Translator's provider, showing
 * the dialog meanwhile. GetAns gets true with the answer, or false (and a null answer) when no
 * translation came.
 */
public class chat_AsyncTranslate extends AsyncTask<Void, Void, String> {

    ProgressDialog progressDialog;
    String from, to, query;
    OnResponse onResponse;
    chat_Translator translator;

    public chat_AsyncTranslate(ProgressDialog progressDialog, String from, String to, String query, OnResponse onResponse) {
        this.progressDialog = progressDialog;
        this.from = from;
        this.to = to;
        this.query = query;
        this.onResponse = onResponse;
        // Loads the provider setting if it is still empty.
        translator = new chat_Translator(progressDialog.getContext(), null);
        translator.getTranslation(query, from, to);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.show();
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            return translator.getTranslation();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        progressDialog.dismiss();
        if (result != null && result.length() > 0) {
            onResponse.GetAns(new chat_ModelAns("[" + result + "]"), true);
        } else {
            onResponse.GetAns(null, false);
        }
    }

    public interface OnResponse {
        void GetAns(chat_ModelAns ans, Boolean translated);
    }
}
