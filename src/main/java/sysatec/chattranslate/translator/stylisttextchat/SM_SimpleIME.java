/*
 * Runs a soft keyboard service that types into whichever editor is connected, offering a letter
 * and symbol key grid, an emoji picker, a text-emoticon picker and a fancy-text mode that rewrites
 * each typed character through a per-font character map. Each time input starts, onCreateInputView
 * reads the saved theme and background Uri, inflates the matching layout, rebinds the view fields
 * through initViews and wires the tab buttons and the font chooser. Key presses then reach onKey,
 * which turns key codes into commits, deletions, shift changes or layout swaps on the current
 * InputConnection. Font maps come from a JSON asset parsed into fontList, and fontIndex selects
 * one, with -1 meaning plain text. Shift state lives in isShifted, caps and autoCap, and the
 * sound, vibration and auto-capitalisation flags are re-read from preferences when the window is
 * shown or a key is pressed.
 */
package sysatec.chattranslate.translator.stylisttextchat;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import sysatec.chattranslate.translator.stylisttextchat.emoji.SM_Emoji1;
import sysatec.chattranslate.translator.stylisttextchat.emoji.SM_Emoji2;
import sysatec.chattranslate.translator.stylisttextchat.emoji.SM_Emoji3;
import sysatec.chattranslate.translator.stylisttextchat.emoji.SM_Emoji4;
import sysatec.chattranslate.translator.stylisttextchat.emoji.SM_Emoji5;
import sysatec.chattranslate.translator.stylisttextchat.emoji.SM_MainEmoji;
import sysatec.chattranslate.translator.stylisttextchat.textemoji.SM_Angrytextemoji;
import sysatec.chattranslate.translator.stylisttextchat.textemoji.SM_Happytextemoji;
import sysatec.chattranslate.translator.stylisttextchat.textemoji.SM_Maintextdata;
import sysatec.chattranslate.translator.stylisttextchat.textemoji.SM_Romancetextemoji;
import sysatec.chattranslate.translator.stylisttextchat.textemoji.SM_Sadtextemoji;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends InputMethodService so the system hosts it as a keyboard, and also serves as the
 * KeyboardView's action listener, so every key of the bound KeyboardView arrives in onKey and
 * onPress on this instance. The view fields below are reassigned by initViews whenever the input
 * view is rebuilt, so a reference taken from an older view tree no longer matches what is on
 * screen.
 */
public class SM_SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    /**
     * Layout currently attached to myKeyboard; replaced whenever a tab or a layout-switch key
     * picks another XML layout, and the object that setShifted is called on, so it has to be the
     * layout actually shown for shift to be drawn.
     */
    public Keyboard currentKeyboard;
    public KeyboardView myKeyboard;
    /**
     * One-shot shift state drawn on the keys; set by the shift key, by Enter and by
     * auto-capitalisation, and cleared after the next letter when autoCap is on.
     */
    public boolean isShifted = false;
    AudioManager audioManager;
    ImageView emojiid;
    GridView emojiGrid;
    GridView textemojigrid;
    ImageView textemojiid;
    LinearLayout layout;
    Dialog dialog;
    PopupWindow pWindow;
    ImageView dialoger, simpledialoger;
    /**
     * Index into fontList of the font used to convert typed characters; -1 means characters are
     * committed unchanged. Set by the font chooser and restored from savedFontIndex by the
     * fancy-text tab.
     */
    int fontIndex = -1;
    /**
     * Last font that was active when the plain-text tab was pressed, kept so the fancy-text tab
     * can bring it back; stays -1 until a font has been chosen and then saved.
     */
    int savedFontIndex = -1;
    /**
     * Raw text of the data.txt asset; stays null if the asset was never read successfully.
     */
    String fontsData = null;
    JSONObject fontsJson;
    /**
     * Display names, each rendered through its own font map, in the same order as fontList, so a
     * row position picked in the chooser is also a fontList index.
     */
    ArrayList<String> fontNames;
    /**
     * One map per font with the keys fontname and fontvalue; fontvalue holds the JSON
     * character-map text handed to convertText.
     */
    ArrayList<HashMap<String, String>> fontList;
    ImageView simpletextid, fancytextid;
    Keyboard keyboard;
    SM_SimpleIME simpleIME;
    LinearLayout tab1, tab2, tab3, tab4;
    int hideCount = 1;
    /**
     * Preferences named myPrefs holding the vibrate, autocap and touchsounds flags; assigned in
     * onCreateInputView, so onKey and onWindowShown depend on the input view having been built
     * first.
     */
    SharedPreferences myPrefs;
    View rootView;
    View inputRoot;

    /**
     * Loaded in onWindowShown; gates the click sound played in onPress.
     */
    private boolean touchSounds = false;
    /**
     * caps copies the shift key's toggle and keeps letters upper-case until shift is toggled off;
     * autoCap, reloaded from the autocap preference, turns shift on at the start of input, after
     * Enter and after deleting back to a line start, and lets the next letter clear it.
     */
    private boolean caps, autoCap = true;


    /**
     * Removes the character before the cursor: a whole two-unit emoji (a surrogate pair, or a
     * symbol with its emoji variation selector), or else one unit.
     */
    private void deleteCharBeforeCursor(InputConnection ic) {
        // getTextBeforeCursor may give fewer than two units at the start of the text, or null;
        // both fall back to deleting one unit. Example: with a surrogate-pair emoji before the
        // cursor the two units form a pair and both go; with "ab" before it only "b" goes.
        CharSequence two = ic.getTextBeforeCursor(2, 0);
        ic.deleteSurroundingText(two != null && two.length() == 2 && (Character.isSurrogatePair(two.charAt(0), two.charAt(1)) || two.charAt(1) == '\uFE0F') ? 2 : 1, 0);
    }

    /**
     * Chooses a system click effect by key code: 32 gives the space sound, 10 the return sound,
     * the delete code the delete sound, anything else the standard click, each at volume 50.
     * Unlike playKeyClick it matches return by character code 10 rather than KEYCODE_DONE, and it
     * uses the audioManager field that initViews sets.
     */
    private void playClickSound(int primaryCode) {
        Log.d("play", String.valueOf(primaryCode));
        if (primaryCode == 32)
            audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR, 50);
        else if (primaryCode == 10)
            audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN, 50);
        else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE, 50);
        } else audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, 50);
    }


    /**
     * Maps key codes to system click sounds at volume 0.9.
     */
    private void playKeyClick(int i) {
        // Fetches its own AudioManager instead of the field, so it does not depend on initViews
        // having run.
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The parameter is reused: it comes in as a key code and leaves the switch as a
        // sound-effect constant.
        switch (i) {
            case 32:
                i = AudioManager.FX_KEYPRESS_SPACEBAR;
                break;
            case Keyboard.KEYCODE_DONE:
                i = AudioManager.FX_KEYPRESS_RETURN;
                break;
            case Keyboard.KEYCODE_DELETE:
                i = AudioManager.FX_KEYPRESS_DELETE;
                break;
            default:
                i = AudioManager.FX_KEYPRESS_STANDARD;
                break;
        }
        audioManager.playSoundEffect(i, 0.9f);
    }

    /**
     * Preferences named MyPref holding the theme number under key_name and the background Uri text
     * under myUri; opened in onCreate so onCreateInputView can read them straight away.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context context;


    /**
     * Opens MyPref before any input view exists, because onCreateInputView reads it as its first
     * step.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * Created when the service object is constructed, so its posts run on the thread that
     * constructed the service, the main thread for an Android service.
     */
    Handler handler = new Handler();


    /**
     * Every 100 ms reloads the background image from Utils.myUri and applies it to myKeyboard,
     * falling back to bg_key when opening the stream throws. Each run posts the next, so once
     * started it keeps repeating while the handler's looper runs, and each run uses whichever
     * myKeyboard is current at that moment, so after a rebuild the newer keyboard view is the one
     * updated.
     */
    public void recursivelycallHandler() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Drawable background;
                try {
                    background = Drawable.createFromStream(getContentResolver().openInputStream(Utils.myUri), Utils.myUri.toString());

                } catch (Exception e) {
                    background = getResources().getDrawable(R.drawable.bg_key);
                }
                myKeyboard.setBackground(background);
                recursivelycallHandler();
            }
        }, 100);
    }

    /**
     * Rewrites text one UTF-16 unit at a time through a font map given as JSON object text: each
     * unit that is a key of the object is replaced by its value's string form, every other unit is
     * copied. Example: fon {"a":"X"} and text "ab" gives "Xb". If fon does not parse, or text is
     * null, the catch leaves the builder empty and "" is returned; a failure partway returns the
     * units converted so far.
     */
    public String convertText(String fon, String text) {


        StringBuilder builder = new StringBuilder();
        try {
            JSONObject jsonObject = new JSONObject(fon);
            for (int i = 0; i < text.length(); i++) {
                String ch = String.valueOf(text.charAt(i));
                String newChar;
                if (jsonObject.has(ch)) {
                    newChar = jsonObject.get(ch).toString();
                    builder.append(newChar);
                } else {
                    newChar = String.valueOf(text.charAt(i));
                    builder.append(newChar);


                }
            }

        } catch (Exception e) {

        }


        return builder.toString();
    }


    /**
     * Replaces the emoji grid's adapter with one over the given array, so the grid switches to
     * that category at once; the adapter reads the array it was given on every call.
     */
    public void showEmojis(final SM_MainEmoji[] emojis) {

        emojiGrid.setAdapter(new BaseAdapter() {

            public int getCount() {
                return emojis.length;
            }

            public Object getItem(int position) {
                return emojis[position];
            }

            public long getItemId(int position) {
                return 0;
            }

            public View getView(final int position, View convertView, ViewGroup parent) {
                // A new row is inflated for every position and convertView is never reused, so
                // each scroll builds fresh views.
                View view = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sm_list_row_item, null);
                final TextView textView = view.findViewById(R.id.emojiicons);
                // A null element or a getEmoji call that throws is caught, and that row gets empty
                // text.
                try {
                    textView.setText(emojis[position].getEmoji());
                } catch (Exception e) {
                    textView.setText("");
                    e.printStackTrace();
                }
                // Rows with empty text are set to GONE and get no click listener, so blank entries
                // in an array never commit anything.
                if (textView.getText().equals("")) {
                    view.setVisibility(View.GONE);
                } else
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reads the emoji again at click time and commits it into whatever
                            // editor is connected then; newCursorPosition 1 leaves the cursor
                            // after the inserted text.
                            getCurrentInputConnection().commitText(emojis[position].getEmoji(), 1);
                        }
                    });

                return view;
            }
        });

    }


    /**
     * Same scheme as showEmojis for the text-emoticon grid: rebinds its adapter to the given
     * array, hides rows whose text is empty and commits a row's text when it is tapped.
     */
    public void textemoji(final SM_Maintextdata[] textEmojis) {

        textemojigrid.setAdapter(new BaseAdapter() {

            public int getCount() {
                return textEmojis.length;
            }

            public Object getItem(int position) {
                return textEmojis[position];
            }

            public long getItemId(int position) {
                return 0;
            }

            public View getView(final int position, View convertView, ViewGroup parent) {
                View view = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sm_list_row_item_text, null);
                final TextView textView = view.findViewById(R.id.emojiicons);
                try {
                    textView.setText(textEmojis[position].getText());
                } catch (Exception e) {
                    textView.setText("");
                    e.printStackTrace();
                }
                if (textView.getText().equals("")) {
                    view.setVisibility(View.GONE);
                } else
                    textView.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View view) {
                            getCurrentInputConnection().commitText(textEmojis[position].getText(), 1);
                        }
                    });

                return view;
            }
        });

    }


    /**
     * Rebuilds the whole input view each time input starts in an editor, so a theme or background
     * saved in MyPref shows up on the next field without restarting the service; every view field
     * and listener is recreated as a result.
     */
    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        setInputView(onCreateInputView());
    }

    /**
     * Builds the view tree for the saved theme: the default layout is inflated and bound first,
     * then for themes 1 to 10 a theme-specific layout replaces it and initViews rebinds every view
     * field to the new tree. After that it wires the four tab buttons, picks the letter layout for
     * the theme, loads the fonts from assets and sets up the font chooser, returning the root it
     * also installs with setInputView.
     */
    @Override
    public View onCreateInputView() {
        Log.e("call", "called");
        // -1 when no theme was saved, which matches none of the theme branches below and leaves
        // the default layout with its bg_key fallback.
        Utils.theme = pref.getInt("key_name", -1);
        String mypathval = pref.getString("myUri", "");
        // Parsed even when nothing was saved; if the resulting Uri can't be opened, every
        // background step below falls back to a bundled drawable.
        Utils.myUri = Uri.parse(mypathval);

        inputRoot = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sm_keyboard, null);
        // Has to run after each inflate: it points myKeyboard, the grids, the tab buttons and the
        // tab containers at the tree just inflated, and every later lookup and listener goes
        // through those fields.
        initViews();
        Drawable background;
        try {
            // A user-picked image takes priority; any exception while opening it selects the
            // bundled default instead.
            background = Drawable.createFromStream(getContentResolver().openInputStream(Utils.myUri), Utils.myUri.toString());

        } catch (Exception e) {
            background = getResources().getDrawable(R.drawable.bg_key);
        }
        myKeyboard.setBackground(background);

        // Each theme branch repeats the same three steps: inflate its own layout, rebind the
        // views, and use its own fallback background. Example: theme 4 inflates sm_keyboard4 and
        // falls back to theme_4_bg. Since theme holds one value, at most one branch runs.
        if (Utils.theme == 1) {
            inputRoot = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.sm_keyboard1, null);
            initViews();
            Drawable background1;
            try {
                background1 = Drawable.createFromStream(getContentResolver().openInputStream(Utils.myUri), Utils.myUri.toString());

            } catch (Exception e) {
                background1 = getResources().getDrawable(R.drawable.theme_1_bg);
            }
            myKeyboard.setBackground(background1);
        }
        if (Utils.theme == 2) {
            inputRoot = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.sm_keyboard2, null);
            initViews();
            Drawable background1;
            try {
                background1 = Drawable.createFromStream(getContentResolver().openInputStream(Utils.myUri), Utils.myUri.toString());

            } catch (Exception e) {
                background1 = getResources().getDrawable(R.drawable.theme_2_bg);
            }
            myKeyboard.setBackground(background1);
        }
        if (Utils.theme == 3) {
            inputRoot = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.sm_keyboard3, null);
            initViews();
            Drawable background1;
            try {
                background1 = Drawable.createFromStream(getContentResolver().openInputStream(Utils.myUri), Utils.myUri.toString());

            } catch (Exception e) {
                background1 = getResources().getDrawable(R.drawable.theme_3_bg);
            }
            myKeyboard.setBackground(background1);
        }
        if (Utils.theme == 4) {
            inputRoot = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.sm_keyboard4, null);
            initViews();
            Drawable background1;
            try {
                background1 = Drawable.createFromStream(getContentResolver().openInputStream(Utils.myUri), Utils.myUri.toString());

            } catch (Exception e) {
                background1 = getResources().getDrawable(R.drawable.theme_4_bg);
            }
            myKeyboard.setBackground(background1);
        }
        if (Utils.theme == 5) {
            inputRoot = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.sm_keyboard5, null);
            initViews();
            Drawable background1;
            try {
                background1 = Drawable.createFromStream(getContentResolver().openInputStream(Utils.myUri), Utils.myUri.toString());

            } catch (Exception e) {
                background1 = getResources().getDrawable(R.drawable.theme_5_bg);
            }
            myKeyboard.setBackground(background1);
        }
        if (Utils.theme == 6) {
            inputRoot = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.sm_keyboard6, null);
            initViews();
            Drawable background1;
            try {
                background1 = Drawable.createFromStream(getContentResolver().openInputStream(Utils.myUri), Utils.myUri.toString());

            } catch (Exception e) {
                background1 = getResources().getDrawable(R.drawable.theme_6_bg);
            }
            myKeyboard.setBackground(background1);
        }
        if (Utils.theme == 7) {
            inputRoot = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.sm_keyboard7, null);
            initViews();
            Drawable background1;
            try {
                background1 = Drawable.createFromStream(getContentResolver().openInputStream(Utils.myUri), Utils.myUri.toString());

            } catch (Exception e) {
                background1 = getResources().getDrawable(R.drawable.theme_7_bg);
            }
            myKeyboard.setBackground(background1);
        }
        if (Utils.theme == 8) {
            inputRoot = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.sm_keyboard8, null);
            initViews();
            Drawable background1;
            try {
                background1 = Drawable.createFromStream(getContentResolver().openInputStream(Utils.myUri), Utils.myUri.toString());

            } catch (Exception e) {
                background1 = getResources().getDrawable(R.drawable.theme_8_bg);
            }
            myKeyboard.setBackground(background1);
        }
        if (Utils.theme == 9) {
            inputRoot = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.sm_keyboard9, null);
            initViews();
            Drawable background1;
            try {
                background1 = Drawable.createFromStream(getContentResolver().openInputStream(Utils.myUri), Utils.myUri.toString());

            } catch (Exception e) {
                background1 = getResources().getDrawable(R.drawable.theme_9_bg);
            }
            myKeyboard.setBackground(background1);
        }if (Utils.theme == 10) {
            inputRoot = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.sm_keyboard10, null);
            initViews();
            Drawable background1;
            try {
                background1 = Drawable.createFromStream(getContentResolver().openInputStream(Utils.myUri), Utils.myUri.toString());

            } catch (Exception e) {
                background1 = getResources().getDrawable(R.drawable.theme_10_bg);
            }
            myKeyboard.setBackground(background1);
        }

        // Installs the final tree; when a theme branch ran, the default tree inflated earlier is
        // simply dropped.
        setInputView(inputRoot);

        // Plain-text tab: shows tab1 with the key grid, highlights its own button and reloads the
        // letter layout for the theme, which also drops any symbol layout that was showing.
        simpletextid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                simpletextid.setImageResource(R.drawable.simple_text_press);
                fancytextid.setImageResource(R.drawable.fancy_text_unpress);

                emojiid.setImageResource(R.drawable.emoji_unpress);
                textemojiid.setImageResource(R.drawable.text_emoji_unpress);


                tab1.setVisibility(View.VISIBLE);
                tab2.setVisibility(View.GONE);
                tab3.setVisibility(View.GONE);
                tab4.setVisibility(View.GONE);
                // Shift is cleared because a fresh letter layout is loaded below.
                isShifted = false;

                // plain text: remember the chosen font and stop converting
                // A second press while already in plain mode keeps the saved font.
                if (fontIndex != -1) savedFontIndex = fontIndex;
                fontIndex = -1;

                myKeyboard.setVisibility(View.VISIBLE);
                simpleIME = SM_SimpleIME.this;
                // Theme to layout mapping: themes 2 and 3 use fancy2, themes 4, 7 and 10 use
                // fancy4, and every other value keeps fancy1. The same mapping is repeated in the
                // fancy-text tab, in the initial setup and for the -9998 key, so a change has to
                // be made in all four places.
                keyboard = new Keyboard(SM_SimpleIME.this, R.xml.fancy1);

                if (Utils.theme == 2) {
                    keyboard = new Keyboard(SM_SimpleIME.this, R.xml.fancy2);
                }
                if (Utils.theme == 3) {
                    keyboard = new Keyboard(SM_SimpleIME.this, R.xml.fancy2);
                }
                if (Utils.theme == 4) {
                    keyboard = new Keyboard(SM_SimpleIME.this, R.xml.fancy4);
                }
                if (Utils.theme == 7) {
                    keyboard = new Keyboard(SM_SimpleIME.this, R.xml.fancy4);
                }if (Utils.theme == 10) {
                    keyboard = new Keyboard(SM_SimpleIME.this, R.xml.fancy4);
                }

                // simpleIME was just set to this instance, so this assigns this.currentKeyboard,
                // which the next line and the shift handling then use.
                simpleIME.currentKeyboard = keyboard;
                myKeyboard.setKeyboard(currentKeyboard);
            }
        });
        // Text-emoticon tab: hides the key grid, shows tab2 and loads the happy list first. The
        // category buttons and the backspace are looked up and given new listeners every time this
        // tab is opened, replacing the previous ones.
        textemojiid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab1.setVisibility(View.GONE);
                tab2.setVisibility(View.VISIBLE);
                tab3.setVisibility(View.GONE);
                tab4.setVisibility(View.GONE);

                simpletextid.setImageResource(R.drawable.simple_text_unpress);
                fancytextid.setImageResource(R.drawable.fancy_text_unpress);
                emojiid.setImageResource(R.drawable.emoji_unpress);
                textemojiid.setImageResource(R.drawable.text_emoji_press);

                simpleIME = SM_SimpleIME.this;

                myKeyboard.setVisibility(View.GONE);


                final ImageView happycatg = inputRoot.findViewById(R.id.happycatg);
                final ImageView sadcatg = inputRoot.findViewById(R.id.sadcatg);
                final ImageView angrycatg = inputRoot.findViewById(R.id.angrycatg);
                final ImageView romancecatg = inputRoot.findViewById(R.id.romancecatg);


                textemoji(SM_Happytextemoji.textEmojis);

                // Each category button highlights itself, un-highlights the other three and
                // rebinds the grid to that category's array.
                happycatg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        happycatg.setImageResource(R.drawable.happy_emoji_press);
                        sadcatg.setImageResource(R.drawable.sad_emoji_unpress);
                        angrycatg.setImageResource(R.drawable.angry_emoji_unpress);
                        romancecatg.setImageResource(R.drawable.romantic_emoji_unpress);
                        textemoji(SM_Happytextemoji.textEmojis);

                    }
                });
                sadcatg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        happycatg.setImageResource(R.drawable.happy_emoji_unpress);
                        sadcatg.setImageResource(R.drawable.sad_emoji_press);
                        angrycatg.setImageResource(R.drawable.angry_emoji_unpress);
                        romancecatg.setImageResource(R.drawable.romantic_emoji_unpress);
                        textemoji(SM_Sadtextemoji.textEmojis);

                    }
                });
                angrycatg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        happycatg.setImageResource(R.drawable.happy_emoji_unpress);
                        sadcatg.setImageResource(R.drawable.sad_emoji_unpress);
                        angrycatg.setImageResource(R.drawable.angry_emoji_press);
                        romancecatg.setImageResource(R.drawable.romantic_emoji_unpress);
                        textemoji(SM_Angrytextemoji.textEmojis);


                    }
                });
                romancecatg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        happycatg.setImageResource(R.drawable.happy_emoji_unpress);
                        sadcatg.setImageResource(R.drawable.sad_emoji_unpress);
                        angrycatg.setImageResource(R.drawable.angry_emoji_unpress);
                        romancecatg.setImageResource(R.drawable.romantic_emoji_press);

                        textemoji(SM_Romancetextemoji.textEmojis);
                    }
                });

                // This backspace removes exactly one UTF-16 unit before the cursor, whereas the
                // emoji panel's backspace goes through deleteCharBeforeCursor.
                ImageView textlibDelete = inputRoot.findViewById(R.id.textemojis_backspace);
                textlibDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getCurrentInputConnection().deleteSurroundingText(1, 0);
                    }
                });


            }
        });
        // Emoji tab; the same panel is also opened by the -99999 key in onKey.
        emojiid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEmoji();
            }
        });
        // Fancy-text tab: shows tab4 with the key grid and restores the font saved when the plain
        // tab was last chosen, so typing is converted again without reopening the chooser.
        fancytextid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                simpletextid.setImageResource(R.drawable.simple_text_unpress);
                fancytextid.setImageResource(R.drawable.fancy_text_press);

                emojiid.setImageResource(R.drawable.emoji_unpress);
                textemojiid.setImageResource(R.drawable.text_emoji_unpress);


                tab1.setVisibility(View.GONE);
                tab2.setVisibility(View.GONE);
                tab3.setVisibility(View.GONE);
                tab4.setVisibility(View.VISIBLE);

                isShifted = false;
                // Example: font 2 chosen, then the plain tab (savedFontIndex 2, fontIndex -1),
                // then this tab: fontIndex is 2 again. If no font was ever saved it becomes -1 and
                // letters stay plain.
                fontIndex = savedFontIndex;
                myKeyboard.setVisibility(View.VISIBLE);
                simpleIME = SM_SimpleIME.this;
                keyboard = new Keyboard(SM_SimpleIME.this, R.xml.fancy1);


                if (Utils.theme == 2) {
                    keyboard = new Keyboard(SM_SimpleIME.this, R.xml.fancy2);
                }
                if (Utils.theme == 3) {
                    keyboard = new Keyboard(SM_SimpleIME.this, R.xml.fancy2);
                }
                if (Utils.theme == 4) {
                    keyboard = new Keyboard(SM_SimpleIME.this, R.xml.fancy4);
                }
                if (Utils.theme == 7) {
                    keyboard = new Keyboard(SM_SimpleIME.this, R.xml.fancy4);
                }
                if (Utils.theme == 10) {
                    keyboard = new Keyboard(SM_SimpleIME.this, R.xml.fancy4);
                }

                simpleIME.currentKeyboard = keyboard;
                myKeyboard.setKeyboard(currentKeyboard);
            }
        });


        // Opened here rather than in onCreate, so these flags are only reachable after the first
        // input view has been built.
        myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);


        // Setup the keyboard
        fontNames = new ArrayList<>();
        // Letter layout shown when the view is first built, chosen with the same theme mapping as
        // the tabs.
        currentKeyboard = new Keyboard(this, R.xml.fancy1);
        if (Utils.theme == 2) {
            currentKeyboard = new Keyboard(this, R.xml.fancy2);
        }
        if (Utils.theme == 3) {
            currentKeyboard = new Keyboard(this, R.xml.fancy2);
        }
        if (Utils.theme == 4) {
            currentKeyboard = new Keyboard(this, R.xml.fancy4);
        }
        if (Utils.theme == 7) {
            currentKeyboard = new Keyboard(this, R.xml.fancy4);
        }if (Utils.theme == 10) {
            currentKeyboard = new Keyboard(this, R.xml.fancy4);
        }
        myKeyboard.setKeyboard(currentKeyboard);
        // Routes key events from the freshly bound KeyboardView to onKey and onPress; needed after
        // every rebuild because initViews binds a new KeyboardView.
        myKeyboard.setOnKeyboardActionListener(this);

        // Reads the whole asset in one read sized by available(), then decodes it as UTF-8; on any
        // exception fontsData keeps the value it had before.
        try {
            InputStream inputStream = getAssets().open("data.txt");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            fontsData = new String(buffer, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // Expected shape: an object whose fonts array holds objects with a name and mappings,
            // where the string form of mappings is parsed again by convertText as a character map.
            fontsJson = new JSONObject(fontsData);
            JSONArray jsonArray = fontsJson.getJSONArray("fonts");
            // Both lists start empty on each build and gain one entry per array element in the
            // same order, so they stay index-aligned; a JSONException partway keeps only the fonts
            // read before it.
            fontList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObjec = jsonArray.getJSONObject(i);
                String name = jsonObjec.getString("name");
                String mappings = jsonObjec.getString("mappings");
                // Adding data to HashMap Group
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("fontname", name);
                hashMap.put("fontvalue", mappings);

                // Adding HashList to ArrayList
                fontList.add(hashMap);
                try {
                    // Each name is shown in its own font by running it through that font's
                    // mappings. convertText catches its own exceptions, so once a font is added to
                    // fontList its name is added here too.
                    fontNames.add(convertText(mappings, name));
                } catch (Exception exxx) {
                    exxx.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Font chooser button: marks the fancy tab as selected and lists fontNames; picking a row
        // sets fontIndex to that position, so the following letters are converted with that font.
        dialoger = inputRoot.findViewById(R.id.dialoger);

        dialoger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Snapshot of the names taken at click time for the list adapter.
                CharSequence[] items = fontNames.toArray(new CharSequence[fontNames.size()]);

                simpletextid.setImageResource(R.drawable.simple_text_unpress);
                fancytextid.setImageResource(R.drawable.fancy_text_press);

                emojiid.setImageResource(R.drawable.emoji_unpress);
                textemojiid.setImageResource(R.drawable.text_emoji_unpress);

                // Below API 28 a Dialog is used; from API 28 on, a PopupWindow anchored at the
                // chooser button is used instead.
                if (android.os.Build.VERSION.SDK_INT < 28) {
                    dialog = new Dialog(SM_SimpleIME.this, R.style.MaterialDialogSheet);
                    dialog.setContentView(R.layout.sm_dialog);
                    layout = dialog.findViewById(R.id.customlistlayout1);
                    ListView listView = dialog.findViewById(R.id.listview);
                    // Sizes scale a design made for a 1080 by 1920 screen, multiplying before
                    // dividing to keep integer precision. Example: a 720-pixel-wide screen gives
                    // 720 * 798 / 1080 = 532 pixels.
                    int width = getResources().getDisplayMetrics().widthPixels * 798 / 1080;
                    int height = getResources().getDisplayMetrics().heightPixels * 1502 / 1920;
                    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(width, height);
                    ll.gravity = Gravity.CENTER;
                    layout.setLayoutParams(ll);

                    ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
                            SM_SimpleIME.this, R.layout.sm_layout, R.id.textview2, items);

                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            // Only the font index changes here; tab and keyboard visibility are
                            // left as they were when the chooser opened.
                            fontIndex = position;
                            dialog.dismiss();

                        }
                    });
                    // A Dialog started from a service has no activity window, so it borrows the
                    // keyboard view's window token and uses the attached-dialog type to sit over
                    // the keyboard window; FLAG_ALT_FOCUSABLE_IM makes this focusable dialog be
                    // treated as one that does not interact with the input method.
                    Window window = dialog.getWindow();
                    WindowManager.LayoutParams wlp = window.getAttributes();

                    wlp.token = inputRoot.getWindowToken();
                    wlp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
                    window.setAttributes(wlp);
                    window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    dialog.show();
                } else if (android.os.Build.VERSION.SDK_INT >= 28) {
                    // inflate our popup view
                    LayoutInflater inflater = (LayoutInflater ) getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The popup is created focusable, so it receives touches and can be dismissed
                    // by tapping outside it.
                    @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.sm_dialog, null);

                    // specify the view's size
                    pWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

                    // API 28 and later use a larger share of the screen: 850/1080 of the width and
                    // 1800/1920 of the height. Example: a 1920-pixel-high screen gives 1800
                    // pixels.
                    int width = getResources().getDisplayMetrics().widthPixels * 850 / 1080;
                    int height = getResources().getDisplayMetrics().heightPixels * 1800 / 1920;

                    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(width, height);
                    ll.gravity = Gravity.CENTER;

                    LinearLayout linearLayout = v.findViewById(R.id.customlistlayout1);
                    linearLayout.setLayoutParams(ll);

                    ListView listView = v.findViewById(R.id.listview);
                    ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(SM_SimpleIME.this, android.R.layout.simple_list_item_1, items);

                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            fontIndex = position;
                            pWindow.dismiss();
                        }
                    });
                    // The popup is MATCH_PARENT in both directions and is placed relative to the
                    // chooser button; the list area inside it is sized by the layout params set
                    // above.
                    pWindow.showAsDropDown(dialoger);
                }
            }
        });
        return inputRoot;
    }

    /**
     * Handles every key of the bound KeyboardView. Negative codes are commands: -101 opens the
     * input method picker, -99999 opens emoji, the shift, delete and done codes change state or
     * text, and -9999, -9998 and -9997 swap layouts. Any other code is treated as a character,
     * case-adjusted, then committed plain or converted through the chosen font.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection inputConnection = getCurrentInputConnection();

        // Read on every key, so a change to the vibrate setting applies from the next press; each
        // press vibrates for 100 ms.
        boolean vibrate = myPrefs.getBoolean("vibrate", false);
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }
        // -101 is not part of the chain below, so after the picker opens control still reaches the
        // final else, whose -101 check stops a character from being committed.
        if (primaryCode == -101) {
            InputMethodManager imeManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imeManager != null) {
                imeManager.showInputMethodPicker();
            }

        }
// The emoji key opens the same panel as the emoji tab button.
if (primaryCode == -99999) {
            openEmoji();

}else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            // Shift toggles, and caps copies the new state, so letters stay upper-case until shift
            // is pressed again; the keys are redrawn to show it.
            isShifted = !isShifted;
            caps = isShifted;
            currentKeyboard.setShifted(isShifted);
            myKeyboard.invalidateAllKeys();
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // After the delete, auto-capitalisation turns shift back on when the cursor now
            // follows a newline or sits at the very start of the text. Any exception in the delete
            // or the checks, including a null from getTextBeforeCursor, is swallowed and shift
            // stays as it was.
            try {
                deleteCharBeforeCursor(inputConnection);
                if (inputConnection.getTextBeforeCursor(1, 0).equals("\n") || inputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 0).length() == 0)
                    if (autoCap) {
                        isShifted = true;
                        currentKeyboard.setShifted(true);
                        myKeyboard.invalidateAllKeys();
                    }
            } catch (Exception ignored) {

            }

        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            // The editor's IME_MASK_ACTION bits decide what Enter does: Go and Search fire the
            // editor action, and every other action value inserts a newline.
            EditorInfo ei = getCurrentInputEditorInfo();
            int imeOptions = ei.imeOptions;
            int keyVal = imeOptions & EditorInfo.IME_MASK_ACTION;

            if (keyVal == EditorInfo.IME_ACTION_GO || keyVal == EditorInfo.IME_ACTION_SEARCH)
                sendDefaultEditorAction(true);
            else inputConnection.commitText("\n", 1);
            // Shift ends up on after Enter when either caps or autoCap is set, so the next line
            // starts capitalised; when both are off, shift is left unchanged.
            if (caps) {
                isShifted = true;
                currentKeyboard.setShifted(true);
                myKeyboard.invalidateAllKeys();
            } else if (autoCap) {
                isShifted = true;
                currentKeyboard.setShifted(true);
                myKeyboard.invalidateAllKeys();
            }

        } else  if (primaryCode == -9999) {
            // -9999 shows the symbols layout for the theme: symobls2 for themes 2 and 3, symobls4
            // for themes 4, 7 and 10, symobls for all others.
            currentKeyboard = new Keyboard(this, R.xml.symobls);
            myKeyboard.setOnKeyboardActionListener(this);
            if (Utils.theme == 2) {
                currentKeyboard = new Keyboard(this, R.xml.symobls2);
            }
            if (Utils.theme == 3) {
                currentKeyboard = new Keyboard(this, R.xml.symobls2);
            }
            if (Utils.theme == 4) {
                currentKeyboard = new Keyboard(this, R.xml.symobls4);
            }
            if (Utils.theme == 7) {
                currentKeyboard = new Keyboard(this, R.xml.symobls4);
            }if (Utils.theme == 10) {
                currentKeyboard = new Keyboard(this, R.xml.symobls4);
            }
            myKeyboard.setKeyboard(currentKeyboard);
        } else  if (primaryCode == -9998) {
            // -9998 returns to the letter layout using the same theme mapping as the tabs.
            currentKeyboard = new Keyboard(this, R.xml.fancy1);

            if (Utils.theme == 2) {
                currentKeyboard = new Keyboard(this, R.xml.fancy2);
            }
            if (Utils.theme == 3) {
                currentKeyboard = new Keyboard(this, R.xml.fancy2);
            }
            if (Utils.theme == 4) {
                currentKeyboard = new Keyboard(this, R.xml.fancy4);
            }
            if (Utils.theme == 7) {
                currentKeyboard = new Keyboard(this, R.xml.fancy4);
            }
            if (Utils.theme == 10) {
                currentKeyboard = new Keyboard(this, R.xml.fancy4);
            }myKeyboard.setKeyboard(currentKeyboard);
            myKeyboard.setOnKeyboardActionListener(this);

        } else  if (primaryCode == -9997) {
            // -9997 shows the shifted symbols layout, which is the same for every theme.
            currentKeyboard = new Keyboard(this, R.xml.symobls_shift);
            myKeyboard.setKeyboard(currentKeyboard);
            myKeyboard.setOnKeyboardActionListener(this);

        } else {
            // Any other code is taken as a UTF-16 character; the cast keeps only the low 16 bits,
            // so a negative code such as -101 turns into a high character value, which is why it
            // is filtered out further down.
            char code = (char) primaryCode;

            // With caps on, letters are upper-cased and shift is left alone. Otherwise a one-shot
            // shift upper-cases one letter and, when autoCap is on, clears shift after it; the
            // autoCap = false set here is replaced by the preference read at the end of this
            // branch.
            if (Character.isLetter(code) && caps) {
                code = Character.toUpperCase(code);
            } else if (Character.isLetter(code) && isShifted) {
                code = Character.toUpperCase(code);
                if (autoCap) {
                    isShifted = false;
                    currentKeyboard.setShifted(false);
                    myKeyboard.invalidateAllKeys();
                    autoCap = false;
                }

            }
            // digits are committed as they are, without font conversion
            if (primaryCode >= 48 && primaryCode <= 57)
                inputConnection.commitText(String.valueOf(code), 1);
            else if (primaryCode == -101) { //do nothing
            } else {
                // With a font chosen, the single character goes through that font's map. Example:
                // fontIndex 0 and key 'a' (97) call convertText on font 0's fontvalue with "a",
                // giving that font's replacement for a, or a itself if the map has no entry. An
                // exception here is caught and nothing is committed for that key.
                String ss = String.valueOf(code);
                if (fontIndex >= 0) {
                    try {
                        inputConnection.commitText(convertText(fontList.get(fontIndex).get("fontvalue"), String.valueOf(code)), 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else inputConnection.commitText(ss, 1);
            }
            // Re-reads the autocap setting after every character key.
            autoCap = myPrefs.getBoolean("autocap", false);
        }
    }

    /**
     * Swipe gestures do nothing; the listener interface requires these four methods.
     */
    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }

    /**
     * Plays the click on key down, only when touch sounds were enabled at the last onWindowShown.
     */
    @Override
    public void onPress(int primaryCode) {
        if (touchSounds) {
            playKeyClick(primaryCode);
        }
    }

    /**
     * Nothing to do on release; onKey has already handled the key.
     */
    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    /**
     * Counts how often the keyboard window has been hidden.
     */
    @Override
    public void onWindowHidden() {
        super.onWindowHidden();
        hideCount++;
    }

    /**
     * Refreshes touchSounds and autoCap each time the keyboard appears and, with autoCap on,
     * starts in shift so the first letter is capitalised. It uses myPrefs, currentKeyboard and
     * myKeyboard, so the input view must already have been built.
     */
    @Override
    public void onWindowShown() {
        super.onWindowShown();
        touchSounds = myPrefs.getBoolean("touchsounds", false);
        autoCap = myPrefs.getBoolean("autocap", false);
        if (autoCap) {
            currentKeyboard.setShifted(autoCap);
            myKeyboard.invalidateAllKeys();
            isShifted = autoCap;
        }
    }

    /**
     * Binds the view fields to the tree currently held in inputRoot, so rootView and inputRoot
     * refer to the same tree afterwards. Call it after each inflate and before using any of these
     * fields, or they keep pointing at the previous tree.
     */
    public void initViews() {
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        rootView = inputRoot;
        emojiGrid = rootView.findViewById(R.id.emojis_pager);
        textemojigrid = rootView.findViewById(R.id.text_emojis_pager);
        myKeyboard = inputRoot.findViewById(R.id.keyboard);

        simpletextid = inputRoot.findViewById(R.id.simpletextid);
        textemojiid = inputRoot.findViewById(R.id.textemojiid);
        emojiid = inputRoot.findViewById(R.id.emojiid);
        fancytextid = inputRoot.findViewById(R.id.fancytextid);
        tab1 = inputRoot.findViewById(R.id.tab1);
        tab2 = inputRoot.findViewById(R.id.tab2);
        tab3 = inputRoot.findViewById(R.id.tab3);
        tab4 = inputRoot.findViewById(R.id.tab4);

    }

    /**
     * Switches to the emoji panel: hides the key grid, shows tab3, highlights the emoji tab and
     * loads the people list first. The five category buttons and the backspace get new listeners
     * on every call.
     */
    public void openEmoji() {
        tab1.setVisibility(View.GONE);
        tab2.setVisibility(View.GONE);
        tab3.setVisibility(View.VISIBLE);
        tab4.setVisibility(View.GONE);
        simpletextid.setImageResource(R.drawable.simple_text_unpress);
        fancytextid.setImageResource(R.drawable.fancy_text_unpress);
        emojiid.setImageResource(R.drawable.emoji_press);
        textemojiid.setImageResource(R.drawable.text_emoji_unpress);


        myKeyboard.setVisibility(View.GONE);

        final ImageView people = inputRoot.findViewById(R.id.emojis_tab_1_people);
        final ImageView nature = inputRoot.findViewById(R.id.emojis_tab_2_nature);
        final ImageView objects = inputRoot.findViewById(R.id.emojis_tab_3_objects);
        final ImageView cars = inputRoot.findViewById(R.id.emojis_tab_4_cars);
        final ImageView punctuation = inputRoot.findViewById(R.id.emojis_tab_5_punctuation);

        // This backspace uses deleteCharBeforeCursor, so one tap removes a whole two-unit emoji.
        ImageView emojislibDelete = inputRoot.findViewById(R.id.emojis_backspace);
        emojislibDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteCharBeforeCursor(getCurrentInputConnection());
            }
        });
        // SM_Emoji3 backs the people button, so it is the list shown on entry; nature maps to
        // SM_Emoji1, objects to SM_Emoji2, cars to SM_Emoji4 and punctuation to SM_Emoji5.
        showEmojis(SM_Emoji3.emojis);
        // Each category button highlights itself, un-highlights the other four and rebinds the
        // grid to its array.
        people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                people.setImageResource(R.drawable.emoji_btn_press);
                nature.setImageResource(R.drawable.flower_unpress);
                objects.setImageResource(R.drawable.food_unpress);
                cars.setImageResource(R.drawable.car_unpress);
                punctuation.setImageResource(R.drawable.traingle_unpress);
                showEmojis(SM_Emoji3.emojis);

            }
        });
        nature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                people.setImageResource(R.drawable.emoji_btn_unpress);
                nature.setImageResource(R.drawable.flower_press);
                objects.setImageResource(R.drawable.food_unpress);
                cars.setImageResource(R.drawable.car_unpress);
                punctuation.setImageResource(R.drawable.traingle_unpress);
                showEmojis(SM_Emoji1.emojis);

            }
        });
        objects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                people.setImageResource(R.drawable.emoji_btn_unpress);
                nature.setImageResource(R.drawable.flower_unpress);
                objects.setImageResource(R.drawable.food_press);
                cars.setImageResource(R.drawable.car_unpress);
                punctuation.setImageResource(R.drawable.traingle_unpress);
                showEmojis(SM_Emoji2.emojis);

            }
        });
        cars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                people.setImageResource(R.drawable.emoji_btn_unpress);
                nature.setImageResource(R.drawable.flower_unpress);
                objects.setImageResource(R.drawable.food_unpress);
                cars.setImageResource(R.drawable.car_press);
                punctuation.setImageResource(R.drawable.traingle_unpress);
                showEmojis(SM_Emoji4.emojis);

            }
        });
        punctuation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                people.setImageResource(R.drawable.emoji_btn_unpress);
                nature.setImageResource(R.drawable.flower_unpress);
                objects.setImageResource(R.drawable.food_unpress);
                cars.setImageResource(R.drawable.car_unpress);
                punctuation.setImageResource(R.drawable.traingle_press);
                showEmojis(SM_Emoji5.emojis);

            }
        });
    }
}
