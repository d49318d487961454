package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.languagetranslator;

import android.content.Context;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import sysatec.chattranslate.translator.stylisttextchat.R;

/**
 * Reads res/raw/languages.json, the same list the WhatsApp overlay uses. Its order is the order of
 * chat_Constants.flags.
 */
public class chat_LanguagesHelper {
    private Context context;

    public chat_LanguagesHelper(Context context) {
        this.context = context;
    }

    public List<chat_Languages> getAndParseLanguaues() {
        InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.languages), StandardCharsets.UTF_8);
        return Arrays.asList(new Gson().fromJson(reader, chat_Languages[].class));
    }
}
