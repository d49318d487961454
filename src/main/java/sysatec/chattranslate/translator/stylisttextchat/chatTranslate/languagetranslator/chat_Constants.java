/*
 * Holds the flag images for the language spinners and a helper that hides the soft keyboard. Both
 * spinners index flags by the selected position, so entry i is the flag shown for language i, and
 * the array's order must match the language list's order. hideSoftKeyboard asks the input method
 * service to close the keyboard for the window of the given EditText. The translate button calls
 * it before starting a request, so the result box is not hidden behind the keyboard.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.languagetranslator;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import sysatec.chattranslate.translator.stylisttextchat.R;

public class chat_Constants {
    /**
     * Order matters and entries may repeat: the same image can stand for several positions, and a
     * position picks its image with no check on the language name.
     */
    public static final int[] flags = {R.drawable.afrikaans,R.drawable.amharic, R.drawable.saudia,
            R.drawable.armenian, R.drawable.azerbaijan, R.drawable.basque,
            R.drawable.hindi, R.drawable.bulgarian, R.drawable.catalan,
            R.drawable.croatian, R.drawable.czech, R.drawable.china, R.drawable.danish,
            R.drawable.dutch, R.drawable.english, R.drawable.fl_esperanto,
            R.drawable.a_estonian, R.drawable.filipino, R.drawable.french, R.drawable.finnish,
            R.drawable.galician,R.drawable.georgian, R.drawable.hindi, R.drawable.german, R.drawable.greek, R.drawable.hebrew,
            R.drawable.hindi, R.drawable.hungarian, R.drawable.indonesian, R.drawable.icelandic,
            R.drawable.italy,R.drawable.a_javanese, R.drawable.japan,
            R.drawable.hindi,R.drawable.khmer,  R.drawable.korean,
             R.drawable.fl_latin,
            R.drawable.latvian, R.drawable.a_lao, R.drawable.irish,
            R.drawable.lithuanian, R.drawable.malay, R.drawable.hindi,
            R.drawable.fl_moldavian, R.drawable.hindi, R.drawable.nepali,
            R.drawable.norway, R.drawable.persian, R.drawable.hindi, R.drawable.a_pashto, R.drawable.polish,
            R.drawable.portuguese, R.drawable.romanian, R.drawable.russian,R.drawable.sinhala, R.drawable.slovak, R.drawable.slovenian
            , R.drawable.spanish, R.drawable.sudan, R.drawable.swahili, R.drawable.swedish,
            R.drawable.serbian, R.drawable.hindi, R.drawable.hindi, R.drawable.thai,
            R.drawable.turkish, R.drawable.ukrainian, R.drawable.pakistan, R.drawable.vietnamese,
            R.drawable.afrikaans
            };

    /**
     * Passing 0 as the flag closes the keyboard whether it was opened explicitly or implicitly.
     */
    public static void hideSoftKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
