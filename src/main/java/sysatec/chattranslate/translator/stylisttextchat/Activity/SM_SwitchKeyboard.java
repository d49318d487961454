/*
 * Lets the user change keyboards from the hub screen at any time. It reuses the layout of
 * SM_SetInputMethodActivity, and its button also opens the system input method picker. Unlike that
 * screen, it has no focus check and no custom back handling, so it stays open after a choice and
 * back simply closes it.
 */
package sysatec.chattranslate.translator.stylisttextchat.Activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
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
import android.widget.Toast;

import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.SM_SimpleIME;

public class SM_SwitchKeyboard extends Activity {
    /**
     * Newest instance, set in onCreate.
     */
    public static SM_SwitchKeyboard instance ;
    Button setButton;
    TextView switchtext,switchtext1;
    /**
     * True only when the system's default input method setting names this app's SM_SimpleIME
     * component.
     */
    public boolean isDefaultInputMethod()
    {
        ComponentName mycomp = new ComponentName(getApplicationContext(), SM_SimpleIME.class);
        return mycomp.equals(ComponentName.unflattenFromString(Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD)));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_set_input_method);
        final Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.buttonanimation);
        setButton = (Button)findViewById(R.id.setInputMethodButton);
        LinearLayout linearLayout = findViewById(R.id.popuplayout);
        // The popup layout is given the button animation, which plays when the layout is first
        // drawn.
        linearLayout.setAnimation(anim);
        instance=this;
        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Shows the system keyboard chooser; if the input method service is not
                    // available, a toast reading "Error" is shown instead.
                    InputMethodManager imeManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imeManager != null) {
                        imeManager.showInputMethodPicker();
                    } else {
                        Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                    }
            }
        });
        Typeface typeface =Typeface.createFromAsset(getAssets(),"SVN_Comic Sans MS.otf");
        switchtext = (TextView) findViewById(R.id.switchtext);
        switchtext.setTypeface(typeface);
        switchtext1 = (TextView) findViewById(R.id.switchtext1);
        switchtext1.setTypeface(typeface);
    }
}
