/*
 * A two-language translation screen. onCreate must run initDataMembers before setupAdapters,
 * because the spinners are filled from the language list and restored positions that it loads. The
 * spinner listeners keep the flag images, the language codes and the stored positions in step with
 * each selection. The translate button goes through getTranslation to chat_Translator, which
 * reports back in onGetTranslation. The request path in chat_Utility.translateText reports back in
 * onSuccess instead. Both callbacks write the destination box and record previousOutputCode.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.languagetranslator;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper.chat_Translator;

public class LanguageTranslateActivity extends AppCompatActivity implements chat_Utility.ResponseListener, chat_Translator.TranslateListener {
  public AppCompatSpinner spinnerSource;
  public AppCompatSpinner spinnerDest;
  public CircleImageView imgSpinnerSource;
  public CircleImageView imgSpinnerDest;
  public AppCompatEditText editTextSource;
  public AppCompatEditText editTextDest;
  public CircleImageView imgEditTextSource;
  public CircleImageView imgEditTextDest;
  public chat_Utility adbUtility;

  private ArrayAdapter<String> adapter;
  private ProgressDialog mProgressDialog;
  public List<chat_Languages> adbLanguagesList;
  /**
   * Codes used for requests and speech; a position restored from preferences, say 5, gives the
   * code of adbLanguagesList.get(5), and each spinner listener replaces it with the code at the
   * new position.
   */
  public String inputLangCode;
  public String outputLangCode;
  private List<String> languages;
  private TextToSpeech tts;
  static {
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_language_translate);
    initDataMembers();
    initViews();
    setupAdapters();
    setupSpinnerListeners();
  }

  private void initViews() {
	
	findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() { 
          @Override
          public void onClick(View view) {
            onBackPressed();
          }
        });
	
    spinnerSource = findViewById(R.id.spinner_source);
    spinnerDest = findViewById(R.id.spinner_dest);
    imgSpinnerSource = findViewById(R.id.img_source);
    imgSpinnerDest = findViewById(R.id.img_dest);
    imgEditTextSource = findViewById(R.id.img_inner_source);
    imgEditTextDest = findViewById(R.id.img_inner_dest);
    editTextSource = findViewById(R.id.edit_text_source);
    editTextDest = findViewById(R.id.edit_text_dest);
  }

  private void initDataMembers() {
    counter = 0;
    adbUtility = new chat_Utility(this, this);
    adbLanguagesList = new chat_LanguagesHelper(this).getAndParseLanguaues();
    languages = chat_LanguagesExtension.Companion.getStringsArray(adbLanguagesList);
    // The stored spinner position is used as an index into the parsed list, falling back to the
    // position of "English" in the name list, which lines up with adbLanguagesList by index.
    inputLangCode = adbLanguagesList.get(adbUtility.getPref(chat_Utility.SOURCE_PREF, languages.indexOf("English"))).getCode();
    outputLangCode = adbLanguagesList.get(adbUtility.getPref(chat_Utility.DEST_PREF, languages.indexOf("English"))).getCode();
  }

  private void setupAdapters() {
    // The same adapter serves both spinners, so a position means the same language on each side.
    adapter = new ArrayAdapter<>(this, R.layout.layout_spinner_item_selected,languages);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerSource.setAdapter(adapter);
    spinnerDest.setAdapter(adapter);
    spinnerSource.setSelection(adbUtility.getPref(chat_Utility.SOURCE_PREF,languages.indexOf("English")));
    spinnerDest.setSelection(adbUtility.getPref(chat_Utility.DEST_PREF,languages.indexOf("English")));
  }

  private void setupSpinnerListeners() {
    spinnerSource.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Flags are looked up by the same position as the language, so chat_Constants.flags must
        // keep the language list's order.
        imgSpinnerSource.setImageResource(chat_Constants.flags[i]);
        imgEditTextSource.setImageResource(chat_Constants.flags[i]);
        inputLangCode = adbLanguagesList.get(i).getCode();
        // A new source language empties both boxes, so old text is never shown next to the wrong
        // language.
        editTextSource.setText(null);
        editTextDest.setText(null);
        adbUtility.putPref(chat_Utility.SOURCE_PREF, i);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
    spinnerDest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        imgSpinnerDest.setImageResource(chat_Constants.flags[i]);
        imgEditTextDest.setImageResource(chat_Constants.flags[i]);
        // The old code is kept before it is replaced, so previousOutputCode differs from
        // outputLangCode after a change and translateText will not skip the next request.
        previousOutputCode = outputLangCode;
        outputLangCode = adbLanguagesList.get(i).getCode();
        editTextDest.setText(null);
        adbUtility.putPref(chat_Utility.DEST_PREF, i);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
    imgSpinnerSource.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        spinnerSource.performClick();
      }
    });
    imgSpinnerDest.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        spinnerDest.performClick();
      }
    });
  }

  /**
   * Swaps the two positions, flags and codes directly, so the codes are right even before the
   * spinners' listeners run; if both sides already hold the same position, nothing visible
   * changes.
   */
  public void swapLangs(View view) {
    int sourcePosition = spinnerSource.getSelectedItemPosition();
    int destPosition = spinnerDest.getSelectedItemPosition();
    spinnerSource.setSelection(destPosition);
    spinnerDest.setSelection(sourcePosition);
    Drawable sourceFlag = imgSpinnerSource.getDrawable();
    Drawable destFlag = imgSpinnerDest.getDrawable();
    imgSpinnerSource.setImageDrawable(destFlag);
    imgSpinnerDest.setImageDrawable(sourceFlag);
    imgEditTextSource.setImageDrawable(destFlag);
    imgEditTextDest.setImageDrawable(sourceFlag);
    String temp = inputLangCode;
    inputLangCode = outputLangCode;
    outputLangCode = temp;
  }

  public void getTranslation() {
    // The dialog is built once and reused; it cannot be cancelled, so it stays up until
    // onGetTranslation dismisses it.
    if (mProgressDialog == null) {
      mProgressDialog = new ProgressDialog(this);
      mProgressDialog.setCancelable(false);
      SpannableString s = new SpannableString("Translating. Please Wait...");
      s.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s.length(), 0);
      s.setSpan(new RelativeSizeSpan(1.2f), 0, s.length(), 0);
      mProgressDialog.setMessage(s);
    }
    mProgressDialog.show();
    chat_Translator translate = new chat_Translator(this, this);
    // The text and both codes are handed over first; execute then starts the work, and the result
    // arrives in onGetTranslation.
    translate.getTranslation(editTextSource.getText().toString(), inputLangCode, outputLangCode);
    translate.execute("");
  }

  public void onTap(View view) {
    // Every button except the two delete buttons ignores a press while its box is empty; the
    // source-side delete clears both boxes because the old result no longer matches.
    switch (view.getId()) {
      case R.id.btn_translate:
        if (!TextUtils.isEmpty(editTextSource.getText().toString())) {
          chat_Constants.hideSoftKeyboard(this, editTextSource);
          getTranslation();
        }
        break;
      case R.id.btn_speak_translate:
        if (!TextUtils.isEmpty(editTextSource.getText().toString())) {
          speakText(inputLangCode, editTextSource.getText().toString());
        }
        break;
      case R.id.btn_share_translate:
        if (!TextUtils.isEmpty(editTextSource.getText().toString())) {
          adbUtility.shareText(editTextSource.getText().toString());
        }
        break;
      case R.id.btn_copy_translate:
        if (!TextUtils.isEmpty(editTextSource.getText().toString())) {
          copyText(editTextSource.getText().toString());
        }
        break;
      case R.id.btn_speak_translate_dest:
        if (!TextUtils.isEmpty(editTextDest.getText().toString())) {
          speakText(outputLangCode, editTextDest.getText().toString());
        }
        break;
      case R.id.btn_share_translate_dest:
        if (!TextUtils.isEmpty(editTextDest.getText().toString())) {
          adbUtility.shareText(editTextDest.getText().toString());
        }
        break;
      case R.id.btn_copy_translate_dest:
        if (!TextUtils.isEmpty(editTextDest.getText().toString())) {
          copyText(editTextDest.getText().toString());
        }
        break;
      case R.id.btn_delete_translate:
        editTextDest.setText(null);
        editTextSource.setText(null);
        break;
      case R.id.btn_delete_translate_dest:
        editTextDest.setText(null);
        break;

    }
  }

  private void copyText(String mText) {
    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    ClipData clip = ClipData.newPlainText("Copied Text", mText);
    clipboard.setPrimaryClip(clip);
    Toast.makeText(this, "Text copied", Toast.LENGTH_SHORT).show();
  }

  /**
   * Output code of the last shown result; compared in translateText to tell whether the
   * destination language changed since then.
   */
  public String previousOutputCode = "";
  private final Handler handler = new Handler();
  /**
   * Static, so the count of shown results carries over to later instances of the screen.
   */
  public static int counter;


  private void translateText() {



    if (TextUtils.isEmpty(editTextSource.getText())) return;
    // Skips a repeat request only when all three hold: the trimmed text equals the last text sent,
    // the destination language is unchanged, and a result is still on screen.
    if (editTextSource.getText().toString().trim().equals(currentString) && previousOutputCode.equals(outputLangCode) && !TextUtils.isEmpty(editTextDest.getText().toString())) {
      return;
    }
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(editTextSource.getWindowToken(), 0);
    // Remembered before the request, so the next call can tell whether the text changed.
    currentString = editTextSource.getText().toString();
    adbUtility.translateText(editTextSource.getText().toString(), inputLangCode, outputLangCode);
  }

  /**
   * The parameter shadows the field of the same name, so a source-side press speaks in
   * inputLangCode and a destination-side press in outputLangCode.
   */
  public void speakText(String outputLangCode, String text) {
    // The engine is created once, lazily, with the application context. It takes the first text
    // once it is ready.
    if(tts == null) {
      tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
        @Override
        public void onInit(int status) {
          if (status == TextToSpeech.SUCCESS) speakText(outputLangCode, text);
        }
      });
      return;
    }
    // Locale.forLanguageTag needs API 21, so older devices speak with the engine's current
    // language.
    if(Build.VERSION.SDK_INT >= 21) {
      tts.setLanguage(Locale.forLanguageTag(outputLangCode));
    }
    // QUEUE_ADD plays after anything already speaking instead of cutting it off.
    tts.speak(text, TextToSpeech.QUEUE_ADD, null);
  }

  @Override
  public void onSuccess(String output) {
    // Clearing and then appending replaces the whole box with the new text.
    editTextDest.setText(null);
    editTextDest.append(output);
    counter++;
    // Odd counts, such as 1 and 3, post a task one second later; even counts post nothing.
    if (counter % 2 > 0) {
      handler.postDelayed(new Runnable() {
        public void run() {

        }
      }, 1000 * 1);
    }
    // Recorded so that translateText can skip the same request for this language again.
    previousOutputCode = outputLangCode;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.drawable.ic_back) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Text of the last request sent by translateText; it starts empty, so the first non-empty text
   * is never treated as a repeat.
   */
  private String currentString = "";


  @Override
  public void onGetTranslation(String result) {
    // The check keeps this working when the result comes back after the dialog is gone.
    if (mProgressDialog.isShowing()) {
      mProgressDialog.dismiss();
    }
    editTextDest.setText(null);
    editTextDest.append(result);
    counter++;
    if (counter % 2 > 0) {
      handler.postDelayed(new Runnable() {
        public void run() {

        }
      }, 1000 * 1);
    }
    previousOutputCode = outputLangCode;

  }

  @Override
  public void onFailure() {

  }

  @Override
  protected void onDestroy() {
    // The engine made by speakText is released with the screen.
    if (tts != null) tts.shutdown();
    super.onDestroy();
  }
}
