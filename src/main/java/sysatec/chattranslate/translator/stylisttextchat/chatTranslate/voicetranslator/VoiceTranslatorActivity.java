/*
 * Translates typed, pasted or spoken text between two languages kept in preferences, and keeps a
 * history of source/translation pairs shown as expandable groups. Input from the search field, the
 * translate button or a speech-recognizer result sets mSentence, passes through checkAd and
 * getTranslation to a chat_Translator, and returns in onGetTranslation. That callback appends two
 * records to mDataList, rebuilds mDataItemList in setAdapter and persists the list with saveData.
 * mDataList is flat and paired: the source sits at an even index and its translation at the next
 * index, so item i maps to records 2i and 2i+1. mIsToSelected flips the direction for speech taken
 * from the "to" side, and a shared text-to-speech singleton reads out the newest translation when
 * its group expands.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper.LinearLayoutManagerWrapper;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper.chat_SharedPref;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper.chat_SupportedLanguageListener;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper.chat_TextToSpeechHelper;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper.chat_Translator;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.viewholders.chat_ExpandableChildViewHolder;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.viewholders.chat_ExpandableHeaderViewHolder;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.adapter.chat_ExpandableAdapter;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.models.LanguageModel;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.models.RecordItemModel;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.models.chat_LanguageParseModel;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.models.chat_Record;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.models.chat_RecordsParseModel;

/**
 * Registers itself as the translator listener and as the selection listener for both header and
 * child view holders, so translation results and row taps all land in this activity.
 */
public class VoiceTranslatorActivity extends AppCompatActivity implements chat_Translator.TranslateListener, chat_SupportedLanguageListener, chat_ExpandableChildViewHolder.iSelection, chat_ExpandableHeaderViewHolder.iSelection {
    private static final int MY_REQUEST_CODE = 100;
    /**
     * Built on the first setAdapter call, which runs only after the first layout pass, so it stays
     * null until then; the instance-state methods check it for null.
     */
    public chat_ExpandableAdapter mAdbExpandableAdapter;
    /**
     * Side chosen with the "from" row; filled from preferences by initializeLanguages and rebuilt
     * after each selection or swap.
     */
    public LanguageModel mFromAdbLanguageModel;
    public LanguageModel mToAdbLanguageModel;
    public boolean mIsWordDayOn;
    /**
     * Set only by a user tap on the speak option, so the "Coming Soon" toast for Urdu in speakData
     * appears for taps but not for automatic speech after a translation.
     */
    public boolean isClicked = false;
    /**
     * One group per record pair, built from mDataList in setAdapter; it must stay in step with
     * mDataList so that item i matches records 2i and 2i+1.
     */
    public ArrayList<RecordItemModel> mDataItemList = new ArrayList<>();
    /**
     * Even indexes hold what was entered and odd indexes hold its translation; setAdapter and the
     * delete option both rely on this pairing.
     */
    public ArrayList<chat_Record> mDataList = new ArrayList<>();
    public boolean mGetTranslation = false;
    /**
     * True only when the input came from the "to" side's mic; getTranslation, promptSpeechInput
     * and onGetTranslation then swap the roles of the two language models, and typed input resets
     * it to false.
     */
    public boolean mIsToSelected = false;
    /**
     * When false, tapping the "from" mic shows a not-supported toast instead of starting
     * recognition; mPromptToSupported plays the same role for the "to" mic.
     */
    public boolean mPromptFromSupported = true;
    public boolean mPromptToSupported = true;
    /**
     * Text awaiting translation; the search action, the translate button and the speech result
     * write it, and checkAd and onGetTranslation read it.
     */
    public String mSentence = "";
    /**
     * Set just before a new pair is added and cleared by the first group expansion that follows,
     * so only the group opened for that translation is spoken automatically.
     */
    public boolean mSpeakNow = false;
    /**
     * Last group reported as expanded; used to collapse it when another group opens and before a
     * row is deleted, and reset when the list is cleared or shortened.
     */
    ExpandableGroup expandedGroup = null;
    /**
     * Callbacks that do nothing; the listener is registered on every onResume.
     */
    chat_TextToSpeechHelper.iTextToSpeechHelper speechListener = new chat_TextToSpeechHelper.iTextToSpeechHelper() {
        @Override
        public void onSpeechStart(String text) {
        }

        @Override
        public void onSpeechComplete(String text) {
        }

        @Override
        public void onSpeechError(String error) {
        }
    };
    /**
     * In init it carries the ordered broadcast that asks the recognizer for its language details.
     */
    public Intent mSpeechRecognizerIntent;
    /**
     * Wrapper that saveData serializes to JSON; checkSavedData replaces it with the parsed saved
     * copy.
     */
    private chat_RecordsParseModel mRecordsResponseModel = new chat_RecordsParseModel();
    /**
     * Created once on first use and reused for every later request; onGetTranslation dismisses it.
     */
    private ProgressDialog mProgressDialog;
    private TextView titleTextView = null;
    RecyclerView mData_rv;
    EditText mSearch_edtxtv;
    ImageView mTransFromMic_rl, fromLanguage_flag, mTransToMic_rl, toLanguage_flag, paste_imgBtn, setting, swap_Languages_Btn;
    AppCompatButton translate_Btn;
    TextView mTransFrom_tv, mTransTo_tv, mPressMic_tv;
    LinearLayout from_language_layout, to_language_layout;
    String fromLanguageName;
    String toLanguageName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_translate);
        init();
    }

    /**
     * Order matters: views are looked up before initializeViews attaches listeners, and both
     * language models are created before initializeLanguages fills them. checkSavedData runs last
     * because it needs the recycler and the "press mic" hint.
     */
    private void init() {
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.imgClearHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //---------- for alert dialogue ------------------------
                AlertDialog.Builder builder = new AlertDialog.Builder(VoiceTranslatorActivity.this);
                builder.setMessage("Are you sure to clear translated history?")
                        .setCancelable(false)
                        .setPositiveButton("Clear", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // Empties the persisted JSON under the key that checkSavedData and
                                // saveData use, then clears the in-memory lists and the views.
                                chat_SharedPref.getInstance(getApplicationContext()).savePref("saved_translation_data", "");
                                clearTranslateHistory();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        mSearch_edtxtv = findViewById(R.id.edtxtv_search);
        mData_rv = findViewById(R.id.rv_data);
        mTransFromMic_rl = findViewById(R.id.from_mic_btn);
        mTransToMic_rl = findViewById(R.id.tomic_btn);
        mTransFrom_tv = findViewById(R.id.trans_from_txtv);
        mTransTo_tv = findViewById(R.id.trans_to_txtv);
        paste_imgBtn = findViewById(R.id.paste_imgbtn);
        mPressMic_tv = findViewById(R.id.press_mic_tv);
        swap_Languages_Btn = findViewById(R.id.language_swap_btn);
        toLanguage_flag = findViewById(R.id.toflag_img);
        to_language_layout = findViewById(R.id.to_lang_layout);
        translate_Btn = findViewById(R.id.translate_btn);
        fromLanguage_flag = findViewById(R.id.fromflag_img);
        from_language_layout = findViewById(R.id.from_lang_layout);

        Bundle params = new Bundle();
        params.putString("item_name", "Main Screen");

        mData_rv.setLayoutManager(new LinearLayoutManager(VoiceTranslatorActivity.this, RecyclerView.VERTICAL, false));
        mFromAdbLanguageModel = new LanguageModel();
        mToAdbLanguageModel = new LanguageModel();

        // Sends an ordered broadcast to a fixed recognizer package. The reply arrives later in
        // LanguageDetailsChecker, which fills chat_Constants.mSupportedLanguages, so a mic tap
        // made before the reply comes back checks against whatever that list held before.
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS);
        mSpeechRecognizerIntent.setPackage("com.google.android.googlequicksearchbox");
        sendOrderedBroadcast(mSpeechRecognizerIntent, null, new LanguageDetailsChecker(), null, Activity.RESULT_OK, null, null);
        initializeViews();
        initializeLanguages();
        // Starts the shared text-to-speech engine only if it is not ready yet; passing null means
        // nothing is spoken once it finishes.
        if (!chat_TextToSpeechHelper.getInstance().isTtsInitialized()) {
            try {
                initializeTts(null);
            } catch (Exception e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        checkSavedData();

    }

    private void initializeViews() {

        // Replaces the manager set in init. With change animations turned off, items notified as
        // changed rebind in place without a cross-fade.
        mData_rv.setLayoutManager(new LinearLayoutManagerWrapper(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView.ItemAnimator animator = mData_rv.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        from_language_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static flag tells the selection screen which side is being picked; the
                // result comes back to onActivityResult under REQ_CODE_SELECT_LANGUAGES.
                chat_Constants.mIsFromSelected = true;
                startActivityForResult(new Intent(getApplicationContext(), VoiceSelectLanguageActivity.class), chat_Constants.REQ_CODE_SELECT_LANGUAGES);
            }
        });

        to_language_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chat_Constants.mIsFromSelected = false;
                startActivityForResult(new Intent(getApplicationContext(), VoiceSelectLanguageActivity.class), chat_Constants.REQ_CODE_SELECT_LANGUAGES);
            }
        });

        swap_Languages_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClicked = false;
                // Rotates the button a further 180 degrees on each tap, then swapSangugesSettings
                // swaps the stored languages and reloads them.
                swap_Languages_Btn.animate().rotationYBy(180);
                swapLangugesSettings();
            }
        });

        mTransToMic_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String toast = "";
                if (mPromptToSupported) {
                    mIsToSelected = true;
                    // Locale.toString uses an underscore, so "en_US" becomes "en-US" to match the
                    // hyphenated tags in the supported list. contains is case-sensitive, while the
                    // two Chinese tags are accepted in any case even when the list lacks them.
                    String speechLanguage = String.valueOf(mToAdbLanguageModel.getLocale()).replace("_", "-");
                    boolean isSpeechSupported = chat_Constants.mSupportedLanguages.contains(speechLanguage);
                    // A match starts recognition and returns early, so the toast below shows only
                    // on the unsupported path.
                    if (speechLanguage.equalsIgnoreCase("zh-tw") || speechLanguage.equalsIgnoreCase("zh-cn") || isSpeechSupported) {
                        promptSpeechInput();
                        return;
                    } else {
                        toast = "Speak to text not supported for " + mToAdbLanguageModel.getLanguage();
                    }
                } else {
                    toast = getResources().getString(R.string.speech_not_supported, mToAdbLanguageModel.getLanguage());
                }
                chat_Constants.showToast(getApplicationContext(), toast);
            }
        });

        mTransFromMic_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String toast = "";
                if (mPromptFromSupported) {
                    mIsToSelected = false;
                    String speechLanguage = String.valueOf(mFromAdbLanguageModel.getLocale()).replace("_", "-");
                    boolean isSpeechSupported = chat_Constants.mSupportedLanguages.contains(speechLanguage);
                    if (speechLanguage.equalsIgnoreCase("zh-tw") || speechLanguage.equalsIgnoreCase("zh-cn") || isSpeechSupported) {
                        promptSpeechInput();
                        return;
                    } else {
                        toast = "Speak to text not Supported for " + mFromAdbLanguageModel.getLanguage();
                    }
                } else {
                    toast = getString(R.string.speech_not_supported, mFromAdbLanguageModel.getLanguage());
                }
                chat_Constants.showToast(getApplicationContext(), toast);
            }
        });

        mSearch_edtxtv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean consumed = false;
                // Only the search action is handled. The method returns true for it so the editor
                // does not act on it again, and false for every other action so the default
                // handling runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        mIsToSelected = false;
                        // The text is trimmed here, so an entry of only spaces ends as empty and
                        // checkAd rejects it.
                        mSentence = textView.getText().toString().trim();
                        checkAd("Please write word/sentence to translate!");
                        consumed = true;
                        break;
                }
                return consumed;
            }
        });

        translate_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the search action this text is not trimmed, so an entry of only spaces
                // passes the empty check in checkAd and is sent for translation.
                mSentence = String.valueOf(mSearch_edtxtv.getText());
                mIsToSelected = false;
                checkAd("Please write word/sentence to translate!");
            }
        });

        paste_imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String text = chat_Constants.getClipboardText(VoiceTranslatorActivity.this);
                    // Null or empty clipboard text leaves the field unchanged and shows a toast
                    // instead.
                    if (text != null && !text.equalsIgnoreCase(""))
                        mSearch_edtxtv.setText(text);
                    else
                        chat_Constants.showToast(getApplicationContext(), "Noting to paste here");
                } catch (Exception e) {
                    Toast.makeText(VoiceTranslatorActivity.this, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Resets both lists and expandedGroup together so the pairing between them holds, and removes
     * a separate key from the "chat_SharedPref" preferences file before showing the empty-state
     * hint.
     */
    public void clearTranslateHistory() {
        mDataList.clear();
        mDataItemList.clear();
        expandedGroup = null;
        SharedPreferences sharedpreferences = getSharedPreferences("chat_SharedPref", Context.MODE_PRIVATE);
        sharedpreferences.edit().remove("KEY_TRANSLATION").apply();
        mPressMic_tv.setVisibility(View.VISIBLE);
        mData_rv.setVisibility(View.GONE);
        mAdbExpandableAdapter.notifyDataSetChanged();
    }

    /**
     * Gate for every translation request: empty mSentence shows the caller's message, a missing
     * network shows a connection toast, and only otherwise does getTranslation run. Callers pass
     * their own message so typed and spoken input can word the empty case differently.
     */
    public void checkAd(String message) {
        if (TextUtils.isEmpty(mSentence))
            chat_Constants.showToast(VoiceTranslatorActivity.this, message);
        else {
            if (chat_Constants.isNetworkConnected(VoiceTranslatorActivity.this))
                getTranslation();
            else
                chat_Constants.showToast(VoiceTranslatorActivity.this, "Please connect internet");
        }
    }

    /**
     * Loads the saved pairs, then waits for the recycler's first global layout before building the
     * adapter. The listener removes itself first, so the adapter is built only once even though
     * layouts repeat.
     */
    private void checkSavedData() {
        mDataList.clear();
        String savedTransactionsJason = chat_SharedPref.getInstance(VoiceTranslatorActivity.this).getStringPref("saved_translation_data", "");
        if (!TextUtils.isEmpty(savedTransactionsJason)) {
            mRecordsResponseModel = chat_Constants.fromJSON(savedTransactionsJason, chat_RecordsParseModel.class);
            mDataList = mRecordsResponseModel.getData();
        }
        mData_rv.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mData_rv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        setAdapter();
                        // With saved history the list is shown and scrolled toward its end; with
                        // none, the "press mic" hint is shown instead.
                        Runnable r = (mDataList.size() > 0) ? new Runnable() {
                            @Override
                            public void run() {
                                mPressMic_tv.setVisibility(View.GONE);
                                mData_rv.setVisibility(View.VISIBLE);
                                mData_rv.scrollToPosition(mDataList.size());
                            }
                        } : new Runnable() {
                            @Override
                            public void run() {
                                mPressMic_tv.setVisibility(View.VISIBLE);
                                mData_rv.setVisibility(View.GONE);
                            }
                        };
                        runOnUiThread(r);
                    }
                });
    }

    /**
     * Reads the direction from mIsToSelected. For example, with "from" English and "to" French,
     * text spoken at the "to" mic is sent French to English, while typed text goes English to
     * French.
     */
    public void getTranslation() {

        mGetTranslation = false;
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(VoiceTranslatorActivity.this);
            mProgressDialog.setCancelable(false);
            SpannableString message = new SpannableString("Translating. Please Wait...");
            message.setSpan(new ForegroundColorSpan(Color.BLACK), 0, message.length(), 0);
            message.setSpan(new RelativeSizeSpan(1.2f), 0, message.length(), 0);
            mProgressDialog.setMessage(message);
        }
        try {
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String fromLangCode = "", toLangCode = "";
        if (mIsToSelected) {
            fromLangCode = mToAdbLanguageModel.getLanguageCode();
            toLangCode = mFromAdbLanguageModel.getLanguageCode();
        } else {
            fromLangCode = mFromAdbLanguageModel.getLanguageCode();
            toLangCode = mToAdbLanguageModel.getLanguageCode();
        }

        // A new translator is made for each request; getTranslation sets the text and codes,
        // execute starts the work, and the result returns through onGetTranslation on this
        // activity.
        chat_Translator translator = new chat_Translator(VoiceTranslatorActivity.this, this);
        translator.getTranslation(mSentence, fromLangCode, toLangCode);
        translator.execute("");
    }

    /**
     * Clears the input as well as hiding the keyboard, so after a successful translation the field
     * is ready for the next entry.
     */
    private void hideKeyboard() {
        mSearch_edtxtv.setText("");
        chat_Constants.hideSoftKeyboard(this, mSearch_edtxtv);
    }

    /**
     * Rebuilds both language models from the stored maps. Integer.parseInt throws if a stored id
     * is missing or not numeric, and getIdentifier returns 0 when no drawable has the stored flag
     * name.
     */
    private void initializeLanguages() {
        HashMap<String, String> hashMap = chat_SharedPref.getInstance(VoiceTranslatorActivity.this).getFromLanguage();
        mFromAdbLanguageModel.setId(Integer.parseInt(hashMap.get("from_lang_id")));
        mFromAdbLanguageModel.setLanguageCode(hashMap.get("from_lang_code"));
        mFromAdbLanguageModel.setCountryCode(hashMap.get("from_country_code"));
        mFromAdbLanguageModel.setFlag(hashMap.get("from_flag"));
        fromLanguageName = hashMap.get("from_language");
        mFromAdbLanguageModel.setLanguage(fromLanguageName);
        mFromAdbLanguageModel.initializeLocale();

        HashMap<String, String> hashMap2 = chat_SharedPref.getInstance(VoiceTranslatorActivity.this).getToLanguage();
        mToAdbLanguageModel.setId(Integer.parseInt(hashMap2.get("to_lang_id")));
        mToAdbLanguageModel.setLanguageCode(hashMap2.get("to_lang_code"));
        mToAdbLanguageModel.setCountryCode(hashMap2.get("to_country_code"));
        mToAdbLanguageModel.setFlag(hashMap2.get("to_flag"));
        toLanguageName = hashMap2.get("to_language");
        mToAdbLanguageModel.setLanguage(toLanguageName);
        mToAdbLanguageModel.initializeLocale();

        // Shortens a display name containing a parenthesis to its first word; for example "Chinese
        // (Simplified)" shows as "Chinese". The model keeps the full name.
        if (fromLanguageName.contains("("))
            fromLanguageName = fromLanguageName.split(" ")[0];
        if (toLanguageName.contains("("))
            toLanguageName = toLanguageName.split(" ")[0];

        mTransFrom_tv.setText(fromLanguageName);
        mTransTo_tv.setText(toLanguageName);
        toLanguage_flag.setImageResource(getResources().getIdentifier("drawable/" + hashMap2.get("to_flag"), null, getPackageName()));
        fromLanguage_flag.setImageResource(getResources().getIdentifier("drawable/" + hashMap.get("from_flag"), null, getPackageName()));

        String strLangFrom = chat_SharedPref.getInstance(VoiceTranslatorActivity.this).getStringPref("from_recent_data", "");
        String strLangTo = chat_SharedPref.getInstance(VoiceTranslatorActivity.this).getStringPref("to_recent_data", "");

        // Seeds the recent-languages lists with the current language only when nothing is stored
        // yet, so existing recent lists are never overwritten here.
        if (TextUtils.isEmpty(strLangFrom)) {
            ArrayList<LanguageModel> listItems = new ArrayList<>();
            listItems.add(mFromAdbLanguageModel);
            chat_LanguageParseModel parseModel = new chat_LanguageParseModel();
            parseModel.setData(listItems);
            chat_SharedPref.getInstance(VoiceTranslatorActivity.this).savePref("from_recent_data", chat_Constants.toJSON(parseModel));
        }
        if (TextUtils.isEmpty(strLangTo)) {
            ArrayList<LanguageModel> listItems = new ArrayList<>();
            listItems.add(mToAdbLanguageModel);
            chat_LanguageParseModel parseModel = new chat_LanguageParseModel();
            parseModel.setData(listItems);
            chat_SharedPref.getInstance(VoiceTranslatorActivity.this).savePref("to_recent_data", chat_Constants.toJSON(parseModel));
        }
    }

    /**
     * The record, when not null, is spoken from the init callback, which covers the case where
     * speakData ran before the engine was ready.
     */
    private void initializeTts(final chat_Record record) {
        chat_TextToSpeechHelper.getInstance().initializeTts(new chat_TextToSpeechHelper.iTtsListener() {
            @Override
            public void onInitialized() {
                if (record != null) {
                    speakData(record);
                }
            }

            @Override
            public void onInitializationError() {

            }
        });
    }

    /**
     * Needs a network connection before starting. The result comes back in onActivityResult under
     * REQ_CODE_SPEECH_INPUT, and an ActivityNotFoundException, raised when no recognizer can
     * handle the intent, becomes a toast.
     */
    public void promptSpeechInput() {
        boolean isConnected = chat_Constants.isNetworkConnected(VoiceTranslatorActivity.this);
        if (!isConnected) {
            chat_Constants.showToast(VoiceTranslatorActivity.this, getString(R.string.internet_required));
            return;
        }
        Locale locale;
        if (mIsToSelected)
            locale = mToAdbLanguageModel.getLocale();
        else
            locale = mFromAdbLanguageModel.getLocale();
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Passes the locale in its underscore form, for example "en_US", using the same side that
        // mIsToSelected chose above.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale.toString());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, chat_Constants.REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            chat_Constants.showToast(VoiceTranslatorActivity.this, getString(R.string.speech_not_supported_simple));
        }
    }

    /**
     * Saves only while the "is_keep_history" preference is on, which is true by default; it writes
     * the whole list each time, not just the newest pair.
     */
    private void saveData() {
        if (chat_SharedPref.getInstance(VoiceTranslatorActivity.this).getBooleanPref("is_keep_history", true)) {
            mRecordsResponseModel.setData(mDataList);
            chat_SharedPref.getInstance(VoiceTranslatorActivity.this).savePref("saved_translation_data", chat_Constants.toJSON(mRecordsResponseModel));
        }
    }

    /**
     * Works in two modes. With an empty item list it builds one group per pair, stepping i by 2;
     * for example six records yield groups for (0,1), (2,3) and (4,5). Otherwise it appends only
     * the last pair, titled "". Both modes need mDataList to hold complete pairs, at least one
     * pair in the second mode.
     */
    public void setAdapter() {
        if (mDataItemList.size() <= 0) {
            for (int i = 0; i < mDataList.size(); i += 2) {
                chat_Record group = mDataList.get(i);
                chat_Record child = mDataList.get(i + 1);
                ArrayList<chat_Record> list = new ArrayList<>();
                list.add(child);
                mDataItemList.add(new RecordItemModel(group.getAdbLanguageModel().getLanguage(), group, child, list));
            }
        } else {
            chat_Record child = mDataList.get(mDataList.size() - 1);
            chat_Record group = mDataList.get(mDataList.size() - 2);
            ArrayList<chat_Record> list = new ArrayList<>();
            list.add(child);
            mDataItemList.add(new RecordItemModel("", group, child, list));
        }
        // The adapter is created once. Later calls hand it the whole list and toggle the new last
        // group open, and that expansion fires onGroupExpanded, which speaks the translation when
        // mSpeakNow is set.
        if (mAdbExpandableAdapter == null) {
            mAdbExpandableAdapter = new chat_ExpandableAdapter(VoiceTranslatorActivity.this, mDataItemList);
            mAdbExpandableAdapter.setListeners(this, this);
            mData_rv.setAdapter(mAdbExpandableAdapter);
            mAdbExpandableAdapter.setOnGroupExpandCollapseListener(new GroupExpandCollapseListener() {
                @Override
                public void onGroupExpanded(ExpandableGroup group) {
                    // keep only one group expanded at a time
                    if (expandedGroup != null && expandedGroup != group) {
                        if (mAdbExpandableAdapter.isGroupExpanded(expandedGroup)) {
                            try {
                                mAdbExpandableAdapter.toggleGroup(expandedGroup);
                            } catch (Exception e) {
                                Toast.makeText(VoiceTranslatorActivity.this, e.toString(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    expandedGroup = group;
                    // Reads mSpeakNow once and clears it, so re-expanding the same group later
                    // does not speak it again.
                    if (mSpeakNow) {
                        mSpeakNow = false;
                        RecordItemModel item = (RecordItemModel) group;
                        chat_Record record = item.getToRecord();
                        if (record != null) {
                            speakData(record);
                        }
                    }
                }

                @Override
                public void onGroupCollapsed(ExpandableGroup group) {
                    // Speech stops when any group collapses, including the automatic collapse
                    // above when another group opens.
                    chat_TextToSpeechHelper.getInstance().stopSpeech();
                }
            });

            // Adapter creation can happen with no saved history, in which case there is nothing to
            // scroll to.
            if (mDataItemList.size() <= 0) {
                return;
            }
            // The scroll is posted 300 ms later, after the adapter change has been laid out.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mData_rv.smoothScrollToPosition(mDataItemList.size() - 1);
                }
            }, 300);
        } else {
            mAdbExpandableAdapter.addData(mDataItemList);
            if (mDataItemList.size() <= 0) {
                return;
            } else {
                // Expands the newly appended group.
                mAdbExpandableAdapter.toggleGroup(mDataItemList.size() - 1);
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mData_rv.smoothScrollToPosition(mDataItemList.size() - 1);
                }
            }, 300);
        }
    }

    /**
     * Urdu records are never spoken; a tap on one only shows a toast, and isClicked is then
     * cleared. Other languages stop any current speech first, and if the engine is not ready they
     * start it with this record so it is spoken once initialization completes.
     */
    public void speakData(chat_Record record) {


        if (!record.getAdbLanguageModel().getLanguage().equalsIgnoreCase("Urdu")) {
            chat_TextToSpeechHelper.getInstance().stopSpeech();
            if (!chat_TextToSpeechHelper.getInstance().isTtsInitialized()) {
                try {
                    initializeTts(record);
                } catch (Exception e) {
                    Log.i("error : ", e.toString());
                }
            } else {
                chat_TextToSpeechHelper.getInstance().setLocale(record.getAdbLanguageModel().getLocale(), true, false);
                chat_TextToSpeechHelper.getInstance().speakData(record.getSentence());
            }
        } else {
            if (isClicked) {
                chat_Constants.showToast(VoiceTranslatorActivity.this, "Coming Soon");
                isClicked = false;
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The settings request reports that history was cleared on another screen.
            case chat_Constants.REQ_CODE_SELECT_LANGUAGES:
                // A successful selection reloads both languages from preferences; the returned
                // data is only checked for null, not read.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    initializeLanguages();
                } else {
                    chat_Constants.showToast(this, getString(R.string.general_error));
                }
                break;
            case chat_Constants.REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Uses the first recognition result as the sentence, and passes the speech
                    // error text so an empty result is reported as a speech problem.
                    mSentence = result.get(0);
                    checkAd(getString(R.string.speech_error));
                } else {
                    chat_Constants.showToast(this, getString(R.string.speech_error));
                }
                break;
            }
            case chat_Constants.REQ_CODE_SETTINGS: {
                // The settings screen signals a cleared history through the "IS_CLEARED" extra.
                if (resultCode == Activity.RESULT_OK) {
                    boolean isRemove = data.getBooleanExtra("IS_CLEARED", false);
                    if (isRemove)
                        clearTranslateHistory();
                }
                break;
            }
        }
    }

    /**
     * Options: 1 speaks the record, 2 deletes the pair, 3 copies the sentence with its language
     * code, and 4 shares it.
     */
    @Override
    public void onChildOptionClicked(int option, int position, chat_Record record) {
        if (option == 1) {
            isClicked = true;
            speakData(record);
        } else if (option == 2) {
            try {
                if (expandedGroup != null) {
                    // Collapses the open group before the list shrinks, since that group may be
                    // the one being removed.
                    mAdbExpandableAdapter.toggleGroup(expandedGroup);
                }
                mDataItemList.remove(position);
                // Converts the item index to the index of its source record. Removing the odd
                // index first keeps the even index valid; for example position 1 becomes 2, which
                // removes record 3 and then record 2.
                position = position + position;
                mDataList.remove(position + 1);
                mDataList.remove(position);
                if (mDataList.size() <= 0) {
                    mPressMic_tv.setVisibility(View.VISIBLE);
                    mData_rv.setVisibility(View.GONE);
                }
                // Hands the shortened list to the adapter and saves it, so the deletion survives a
                // restart.
                mAdbExpandableAdapter.addData(mDataItemList);
                expandedGroup = null;
                saveData();
            } catch (Exception e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        } else if (option == 3) {
            chat_Constants.copyText(this, record.getAdbLanguageModel().getLanguageCode(), record.getSentence());
        } else if (option == 4) {
            share("", record.getSentence());
        }
    }

    /**
     * Sends plain text through a chooser; the subject is empty when called from the share option.
     */
    public void share(String startext, String endtext) {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, startext);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, endtext);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    @Override
    public void onDestroy() {
        // Shuts down the shared engine; the next activity instance starts it again through the
        // isTtsInitialized check in init.
        chat_TextToSpeechHelper.getInstance().shutDownTts();
        super.onDestroy();
    }

    /**
     * Dismisses the progress dialog, then either reports an empty result or records the pair. An
     * IllegalArgumentException anywhere in this block is caught and logged, so a failed dismiss
     * does not crash the screen.
     */
    @Override
    public void onGetTranslation(String fromTransResult) {

        try {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            if (TextUtils.isEmpty(fromTransResult)) {
                chat_Constants.showToast(VoiceTranslatorActivity.this, "No translation found!");
            } else {

                chat_Record source;
                chat_Record translation;

                // The record order mirrors the translation direction. source is always the text as
                // entered, in the language it was spoken or typed in, and translation is the result.
                // Their order keeps the source at the even index of each pair.
                if (mIsToSelected) {
                    // In the reversed direction the "from" model holds the result language, so its
                    // English check capitalizes the result; for example "hello" becomes "Hello".
                    if (mFromAdbLanguageModel.getLanguageCode().equalsIgnoreCase("en")) {
                        fromTransResult = fromTransResult.toUpperCase().charAt(0) + fromTransResult.substring(1);
                    }
                    if (mToAdbLanguageModel.getLanguageCode().equalsIgnoreCase("en")) {
                        mSentence = mSentence.toUpperCase().charAt(0) + mSentence.substring(1);
                    }
                    source = new chat_Record(mSentence, mToAdbLanguageModel);
                    translation = new chat_Record(fromTransResult, mFromAdbLanguageModel);
                } else {
                    // The English check upper-cases the whole string but keeps only its first
                    // character, followed by the untouched rest of the text.
                    if (mFromAdbLanguageModel.getLanguageCode().equalsIgnoreCase("en")) {
                        mSentence = mSentence.toUpperCase().charAt(0) + mSentence.substring(1);
                    }
                    if (mToAdbLanguageModel.getLanguageCode().equalsIgnoreCase("en")) {
                        fromTransResult = fromTransResult.toUpperCase().charAt(0) + fromTransResult.substring(1);
                    }
                    source = new chat_Record(mSentence, mFromAdbLanguageModel);
                    translation = new chat_Record(fromTransResult, mToAdbLanguageModel);
                }

                // Called only on success, so a failed translation leaves the typed text in the
                // field.
                hideKeyboard();

                // Set before setAdapter, because the group expansion that setAdapter triggers is
                // what consumes this flag and speaks the translation.
                mSpeakNow = true;
                // Source first, then translation, which keeps the even/odd pairing that setAdapter
                // and the delete option read.
                mDataList.add(source);
                mDataList.add(translation);
                setAdapter();
                mData_rv.smoothScrollToPosition(mDataList.size() - 1);
                mPressMic_tv.setVisibility(View.GONE);
                mData_rv.setVisibility(View.VISIBLE);
                saveData();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetSupportedLanguages(List<String> supportedLanguages) {

    }

    @Override
    public void onHeaderOptionClicked(int position, chat_Record record) {
        // Puts the tapped record's sentence back into the input so it can be edited or translated
        // again.
        mSearch_edtxtv.setText("");
        mSearch_edtxtv.setText(record.getSentence());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any speech in progress when the screen leaves the foreground.
        chat_TextToSpeechHelper.getInstance().stopSpeech();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);
            // The adapter may not exist yet when state is restored, because it is created only
            // after the first layout pass; any exception here shows as a toast.
            if (savedInstanceState != null && mAdbExpandableAdapter != null) {
                mAdbExpandableAdapter.onRestoreInstanceState(savedInstanceState);
            }
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers the listener with the singleton every time the screen returns.
        chat_TextToSpeechHelper.getInstance().setTextToSpeechListener(this, speechListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the adapter's expansion state only once the adapter exists.
        if (outState != null && mAdbExpandableAdapter != null) {
            mAdbExpandableAdapter.onSaveInstanceState(outState);
        }
    }

    public void swapLangugesSettings() {

        // Both stored maps are read before either side is written, so the second write still sees
        // the original values rather than the ones just swapped in.
        HashMap<String, String> vLanguageFrom = chat_SharedPref.getInstance(VoiceTranslatorActivity.this).getFromLanguage();
        HashMap<String, String> vLanguageTo = chat_SharedPref.getInstance(VoiceTranslatorActivity.this).getToLanguage();

        chat_SharedPref.getInstance(VoiceTranslatorActivity.this).setToLanguage(
                vLanguageFrom.get("from_lang_id"),
                vLanguageFrom.get("from_lang_code"),
                vLanguageFrom.get("from_country_code"),
                vLanguageFrom.get("from_flag"),
                vLanguageFrom.get("from_language")
        );
        chat_SharedPref.getInstance(VoiceTranslatorActivity.this).setFromLanguage(
                vLanguageTo.get("to_lang_id"),
                vLanguageTo.get("to_lang_code"),
                vLanguageTo.get("to_country_code"),
                vLanguageTo.get("to_flag"),
                vLanguageTo.get("to_language")
        );
        //initializing languages with updated values.
        initializeLanguages();
    }

    /**
     * Receives the result of the ordered broadcast sent in init; getResultExtras(true) yields an
     * empty bundle when the receiver set no extras, so the key checks below never meet null.
     */
    public class LanguageDetailsChecker extends BroadcastReceiver {

        private String languagePreference;

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle results = getResultExtras(true);

            if (results.containsKey(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE)) {
                languagePreference =
                        results.getString(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE);
            }
            if (results.containsKey(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES)) {
                // Fills the shared list only while it is empty, so the first answer received is
                // kept for later mic checks.
                if (chat_Constants.mSupportedLanguages.size() == 0) {
                    chat_Constants.mSupportedLanguages = results.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
                }
            }

        }

    }
}
