/*
 * Translates text typed into an input field, or passed in by the launching intent, and shows the
 * result in an output view. The chosen languages are held in sourceLanguage and targetLanguage.
 * SetSelectedLangUage copies their codes into from and targetLangCode, and both the swap button
 * and a picker result call it. One TextToSpeech instance is created in onCreate and shut down in
 * onDestroy, and it reads either field aloud in that field's language. Each copy, share and delete
 * button acts on one of the two fields and does nothing when that field is empty.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.cameragallerytranslator;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import sysatec.chattranslate.translator.stylisttextchat.R;

public class CameraGalleryTranslateActivity extends AppCompatActivity {

    /**
     * Both language-picker launches use this request code, so the returned "which" extra, not the
     * request code, tells a source pick from a target pick.
     */
    public int LANGPICK = 11;
    Context context = this;
    /**
     * These defaults match the from and targetLangCode strings below. Keep the two pairs in step,
     * because translation reads only the strings.
     */
    chat_ModelLanguage sourceLanguage = new chat_ModelLanguage("English","en");
    chat_ModelLanguage targetLanguage = new chat_ModelLanguage("Hindi","hi");

    EditText edtip;
    TextView setop;
    String targetLangCode = "hi";
    String from = "en";
    String query;
    Button btntranslate, btnslang, btndestlang;
    ImageView btnswitch, btnspeak, btnspeak11, btncopy, btncopy11, btnwhatsapp,btnwhats11,delete,delete11;
    ProgressDialog progressDialog;
    TextView textViewOne, textViewTwo;
    /**
     * Holds the launching intent's "which" extra, where 3 means the intent carries text to
     * prefill.
     */
    int flag;
    TextToSpeech tts;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_gallery_translate);
        init();
        inittts();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Queues a blank utterance right after the engine is created. Pre-Lollipop devices use
            // the older overload with no params map.
            tts.speak(" ", TextToSpeech.QUEUE_FLUSH, null, "utteranceId");
        } else {
            HashMap<String, String> map = null;
            tts.speak(" ", TextToSpeech.QUEUE_FLUSH, map);
        }
        flag = getIntent().getIntExtra("which", 0);
        if (flag == 3) {
            String s = getIntent().getStringExtra("text");
            edtip.setText(s);
            // Needs a "text" extra whenever which is 3, and puts the cursor at the end of the
            // prefilled text.
            edtip.setSelection(s.length());
        }


        btntranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input clears the output instead of starting a translation.
                if (edtip.getText().toString().length() > 0) {
                    query = edtip.getText().toString();
                    // Commas and periods become spaces and newlines are removed, so "Hi,\nyou."
                    // becomes "Hi you " before it is sent.
                    query = query.replace(",", " ");
                    query = query.replace("\n", "");
                    query = query.replace(".", " ");
                    // The shared progress dialog, the current language codes and the cleaned query
                    // go to chat_AsyncTranslate. The callback fills the output or shows a retry
                    // message.
                    new chat_AsyncTranslate(progressDialog, from, targetLangCode, query, new chat_AsyncTranslate.OnResponse() {
                        @Override
                        public void GetAns(chat_ModelAns ans, Boolean translated) {
                            if (translated) {

                                String op = ans.getOp();
                                if (op.length() >= 3) {
                                    // Results of length 3 or more lose their first and last
                                    // character, so a 6-character "\"hola\"" becomes hola. Shorter
                                    // results are shown unchanged.
                                    op = op.substring(1, op.length() - 1);

                                }
                                setop.setText(op);


                            } else {
                                chat_MyUtils.Toast(context, "Try Again...");
                            }
                        }
                    }).execute();
                } else {
                    setop.setText("");
                }

            }
        });

        btnslang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, CameraGallerySelectLanguageActivity.class);
                // Here 0 marks a source pick and 1 a target pick. onActivityResult reads "which"
                // from the result intent and treats 0 or a missing value as source.
                i.putExtra("which",0);
                startActivityForResult(i, LANGPICK);
            }
        });

        btndestlang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, CameraGallerySelectLanguageActivity.class);
                i.putExtra("which",1);
                startActivityForResult(i, LANGPICK);
            }
        });

        btnswitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are cleared rather than swapped, so the next translation starts from
                // new input in the new source language.
                edtip.setText("");
                setop.setText("");

                // Swaps the two models, then SetSelectedLangUage pushes the swapped codes and
                // labels into the strings and buttons.
                chat_ModelLanguage temp = sourceLanguage;
                sourceLanguage = targetLanguage;
                targetLanguage = temp;

                SetSelectedLangUage();

            }
        });




        btnspeak11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                
                // A tap while speech is playing is ignored rather than interrupting it. An
                // unsupported language only shows a message, and speaking still goes ahead with
                // whatever language the engine then has.
                if (!tts.isSpeaking()) {
                    // The input field is read with the source language's locale.
                    int result = tts.setLanguage(new Locale(sourceLanguage.getLang_code()));
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        chat_MyUtils.Toast(context, sourceLanguage.getLanguage() + " Language is Not Supported");
                    }
                    String text = edtip.getText().toString();
                    if (text.length() > 0) {
                        Log.e("AAA", "Speak : " + text);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "utteranceId");
                        } else {
                            HashMap<String, String> map = null;
                            tts.speak(text, TextToSpeech.QUEUE_FLUSH, map);
                        }
                    }

                }

            }
        });

        btnspeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!tts.isSpeaking()) {
                    // The output field is read with the target language's locale.
                    int result = tts.setLanguage(new Locale(targetLanguage.getLang_code()));
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        chat_MyUtils.Toast(context, targetLanguage.getLanguage() + " Language is Not Supported");
                    }
                    String text = setop.getText().toString();
                    if (text.length() > 0) {

                        Log.e("AAA", "Speak : " + text);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "utteranceId");
                        } else {
                            HashMap<String, String> map = null;
                            tts.speak(text, TextToSpeech.QUEUE_FLUSH, map);
                        }
                    }

                }

            }
        });

        btncopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = setop.getText().toString();
                if (s.length() > 0) {
                    chat_MyUtils.copyClipboard(context, s);
                }
            }
        });

        btncopy11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = edtip.getText().toString();
                if (s.length() > 0) {
                    chat_MyUtils.copyClipboard(context, s);
                }
            }
        });

        btnwhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = setop.getText().toString();
                if (s.length() > 0) {
                    chat_MyUtils.sharetextonWhatsApp(context, s);
                }
            }
        });

        btnwhats11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = edtip.getText().toString();
                if (s.length() > 0) {
                    chat_MyUtils.sharetextonWhatsApp(context, s);
                }
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (setop.getText().toString().length() > 0){

                    setop.setText(null);
                }

            }
        });
        delete11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtip.getText().toString().length() > 0){
                    edtip.setText(null);
                }

            }
        });




        // Only afterTextChanged does any work.
        edtip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Editing the input to non-empty text clears the old translation, while emptying
                // the field leaves the old translation in place.
                if (s.length() > 0) {
                    setop.setText("");
                }
            }
        });

    }

    /**
     * Sets the device locale as a starting language; each speak tap replaces it with the language
     * of the field it reads.
     */
    public void inittts() {
        // Initialization completes asynchronously, and the listener only logs a successful status.
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    Log.e("AAA", "TTS Status : " + status);
                }
            }
        });
        tts.setLanguage(Locale.getDefault());
        // The progress callbacks only log, and no other part of this class reacts to utterance
        // start, completion or error.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                Log.e("AAA", "TTS Status Start ");
            }

            @Override
            public void onDone(String utteranceId) {
                Log.e("AAA", "TTS Status Done");
            }

            @Override
            public void onError(String utteranceId) {
                Log.e("AAA", "TTS Status Error ");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 handles speech-recognizer results. The first candidate fills the input
        // and is translated at once through performClick, which runs the same empty check as a
        // user tap.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> words = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (words != null) {
                for (String s : words) {
                    Log.e("AAA", s);
                }
                String spoken = words.get(0);
                edtip.setText(spoken);
                edtip.setSelection(spoken.length());
                btntranslate.performClick();
                Log.e("AAA", "" + words.size());
            }
        } else if (requestCode == LANGPICK && resultCode == RESULT_OK && data != null) {

            // The chosen model arrives as a Serializable "lang" extra. It replaces the source when
            // "which" is 0 and the target for any other value.
            chat_ModelLanguage m = (chat_ModelLanguage) data.getExtras().get("lang");
            String language = m.getLanguage();
            String lang_code = m.getLang_code();
            int which = data.getIntExtra("which",0);

            if (which == 0){
                sourceLanguage = m;
            } else {
                targetLanguage = m;
            }
            SetSelectedLangUage();
            Log.e("AAA", "Selected : " + language + " : " + lang_code);
        }
    }

    /**
     * Binds the views and builds the non-cancelable dialog that every translation task receives.
     * onCreate calls it before registering any listener, because those listeners dereference these
     * fields.
     */
    public void init() {

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        edtip = (EditText) findViewById(R.id.edtip);
        setop = (TextView) findViewById(R.id.setop);
        btntranslate = (Button) findViewById(R.id.btntranslate);
        btnslang = (Button) findViewById(R.id.btnlang);
        btndestlang = (Button) findViewById(R.id.btndest);
        btnswitch = (ImageView) findViewById(R.id.btnswitch);
        btnspeak = (ImageView) findViewById(R.id.btnspeak);
        btnspeak11 = (ImageView) findViewById(R.id.btnspeak11);
        btnwhats11 = (ImageView) findViewById(R.id.btnwhats11);
        delete11 = (ImageView) findViewById(R.id.delete11);
        btncopy = (ImageView) findViewById(R.id.btncopy);
        btncopy11 = (ImageView) findViewById(R.id.btncopy11);
        btnwhatsapp = (ImageView) findViewById(R.id.btnwhats);
        delete = (ImageView) findViewById(R.id.delete);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("wait...");
        progressDialog.setCancelable(false);
        textViewOne = (TextView) findViewById(R.id.t1);
        textViewTwo = (TextView) findViewById(R.id.t2);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog in case a translation is still showing it, then releases the speech
        // engine.
        progressDialog.dismiss();
        tts.shutdown();
    }

    /**
     * Copies the model codes into from and targetLangCode, which the translate button reads, and
     * shows the language names on the two language buttons.
     */
    public void SetSelectedLangUage() {
        from = sourceLanguage.getLang_code();
        btnslang.setText(sourceLanguage.getLanguage());
        targetLangCode = targetLanguage.getLang_code();
        btndestlang.setText(targetLanguage.getLanguage());

    }
}
