/*
 * First step of keyboard setup: asks the user to enable this app's input method in system
 * settings. The button opens the input method settings screen. When the user comes back, onResume
 * checks again and, once the keyboard is enabled but not yet the default, replaces this screen
 * with SM_SetInputMethodActivity. Going back also finishes SM_StartingActivity through its static
 * instance.
 */
package sysatec.chattranslate.translator.stylisttextchat.Activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.SM_SimpleIME;

public class SM_EnableKeyboardActivity extends Activity {

    Button enableButton;
    int requestCode = 56;
    TextView enabletext,enabletext1;
    /**
     * A substring test on the text of the enabled input method list: true when any entry's text
     * contains this app's package name.
     */
    private boolean isKeyboardEnabled()
    {
        return ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).getEnabledInputMethodList().toString().contains(getApplicationContext().getPackageName());
    }
    /**
     * True only when the system's default input method setting names this app's SM_SimpleIME
     * component.
     */
    private boolean isDefaultKeyboard()
    {
        ComponentName mycomp = new ComponentName(getApplicationContext(), SM_SimpleIME.class);
        return mycomp.equals(ComponentName.unflattenFromString(Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD)));
    }
    /**
     * Set to the newest instance in onCreate and not cleared in this class.
     */
    public static SM_EnableKeyboardActivity instance ;
    @Override
    public void onBackPressed()
    {
        // Finishes the starting screen underneath, if there is one, and then this screen, so back
        // leaves the whole setup flow; any exception here is ignored.
        try
        {
            if(SM_StartingActivity.instance != null)
                SM_StartingActivity.instance.finish();
            finish();
        }
        catch(Exception e){}
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_enable_keyboard);

        final Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.buttonanimation);
        instance=this;
        enableButton = (Button)findViewById(R.id.enableKeyboardButton);
        LinearLayout linearLayout = findViewById(R.id.popuplayout);
        linearLayout.setAnimation(anim);
        enableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result is not read here; coming back from settings resumes this activity,
                // and onResume does the check.
                startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS),requestCode);
            }
        });
        Typeface typeface =Typeface.createFromAsset(getAssets(),"SVN_Comic Sans MS.otf");
        enabletext = (TextView) findViewById(R.id.enabletext);
        enabletext.setTypeface(typeface);
        enabletext1 = (TextView) findViewById(R.id.enabletext1);
        enabletext1.setTypeface(typeface);
    }


    // Once the keyboard is enabled but not yet selected, move on to picking it.
    @Override
    public void onResume() {
        // If the keyboard is still not enabled, this screen stays open. If it is already the
        // default, neither condition holds and the screen also stays.
        if(isKeyboardEnabled() && !isDefaultKeyboard())
        {
            startActivity(new Intent(this.getApplicationContext(), SM_SetInputMethodActivity.class));
            finish();
        }
        super.onResume();
    }

}
