/*
 * Hub screen for the keyboard features. It is a full-screen menu whose images open
 * DecorationsActivity, EmoticonsActivity, CreateActivity, InstaBioAtivity, OtherSettings,
 * SM_SwitchKeyboard and the system input method settings. When created, it first checks whether
 * this app's input method is enabled and, if not, starts SM_EnableKeyboardActivity on top, which
 * later leads to SM_SetInputMethodActivity. It publishes itself through the static instance so
 * those setup screens can finish it when the user backs out of them. It also stores the screen
 * size in Help.
 */
package sysatec.chattranslate.translator.stylisttextchat.Activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sysatec.chattranslate.translator.stylisttextchat.Help;
import sysatec.chattranslate.translator.stylisttextchat.MainActivity;
import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.SM_SimpleIME;

public class SM_StartingActivity extends Activity {
    /**
     * Set in onCreate; SM_EnableKeyboardActivity and SM_SetInputMethodActivity call finish on it
     * when the user backs out of them.
     */
    public static Activity instance ;
    ImageView imageOne,imageTwo,imageThree;
    TextView textView;
    LinearLayout enable_rel,switch_rel;
    ImageView otherSettings;
    SharedPreferences.Editor settingsEditor;
    SharedPreferences settingsPrefs;
    private boolean touchSoundsEnabled,vibrateEnabled,autoCapEnabled;

    /**
     * A substring test: true when the text of the enabled input method list contains this app's
     * package name.
     */
    private boolean isKeyboardEnabled()
    {
        return ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).getEnabledInputMethodList().toString().contains(getApplicationContext().getPackageName());
    }

    /**
     * An exact match between this app's SM_SimpleIME component and the system's default input
     * method setting.
     */
    private boolean isDefaultKeyboard()
    {
        ComponentName mycomp = new ComponentName(getApplicationContext(), SM_SimpleIME.class);
        return mycomp.equals(ComponentName.unflattenFromString(Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD)));
    }

    @Override
    public void onBackPressed() {
        // Back always goes to MainActivity, and this screen is finished so it does not stay on the
        // stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This check runs before super.onCreate. The enable screen is started on top while this
        // activity still goes on to build its own layout beneath it.
        if(!isKeyboardEnabled()){
            startActivity(new Intent(getApplicationContext(), SM_EnableKeyboardActivity.class));
            isDefaultKeyboard();
        }
        super.onCreate(savedInstanceState);
        // Sets the full-screen and keep-screen-on window flags; requestWindowFeature has to run
        // before setContentView, as Android requires.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The screen size in pixels is stored in static Help fields for other code to read.
        Help.height=getResources().getDisplayMetrics().heightPixels;
        Help.width=getResources().getDisplayMetrics().widthPixels;
        setContentView(R.layout.sm_activity_starting);
        // Published after the layout is set, so either setup screen can finish this one later.
        instance=this;
        otherSettings=(ImageView)findViewById(R.id.switch_other);
        Typeface typeface =Typeface.createFromAsset(getAssets(),"SVN_Comic Sans MS.otf");
        textView = (TextView) findViewById(R.id.textView1);
        textView.setTypeface(typeface);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Reads the same "myPrefs" file that OtherSettings writes; a missing key gives false.
        settingsPrefs = getSharedPreferences("myPrefs",0);
        settingsEditor = settingsPrefs.edit();
        touchSoundsEnabled = settingsPrefs.getBoolean("touchsounds",false);
        vibrateEnabled = settingsPrefs.getBoolean("vibrate",false);
        autoCapEnabled = settingsPrefs.getBoolean("autocap",false);
        switch_rel=findViewById(R.id.switch_rel);
        enable_rel=findViewById(R.id.enable_rel);
        // Opens SM_SwitchKeyboard, whose button shows the system input method picker.
        switch_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),SM_SwitchKeyboard.class));
            }
        });
        ImageView decorations = findViewById(R.id.decorations);
        decorations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),DecorationsActivity.class));
            }
        });
        ImageView emoticons = findViewById(R.id.emoticons);
        emoticons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),EmoticonsActivity.class));
            }
        });
        ImageView createImage = findViewById(R.id.create);
        createImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),CreateActivity.class));
            }
        });
        ImageView instaBio = findViewById(R.id.instaBio);
        instaBio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),InstaBioAtivity.class));
            }
        });
        otherSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),OtherSettings.class));
            }
        });
        enable_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system input method settings directly, without going through the
                // enable screen and without asking for a result.
                startActivity(new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS));;
            }
        });
    }
}
