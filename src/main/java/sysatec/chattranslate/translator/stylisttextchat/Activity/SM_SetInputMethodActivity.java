/*
 * Second setup step: asks the user to make this app's keyboard the current input method. The
 * button opens the system input method picker. Each time the window gets focus back, for example
 * when the picker closes, a check runs half a second later and finishes the activity once
 * SM_SimpleIME is the default. Back finishes both this screen and SM_StartingActivity.
 */
package sysatec.chattranslate.translator.stylisttextchat.Activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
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

public class SM_SetInputMethodActivity extends Activity {
    /**
     * Newest instance, set in onCreate.
     */
    public static SM_SetInputMethodActivity instance ;
    Button setButton;
    TextView switchtext,switchtext1;
    /**
     * Compares this app's SM_SimpleIME component with the component named in the system default
     * input method setting.
     */
    public boolean isDefaultInputMethod()
    {
        ComponentName mycomp = new ComponentName(getApplicationContext(),SM_SimpleIME.class);
        return mycomp.equals(ComponentName.unflattenFromString(Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD)));
    }

    @Override
    public void onBackPressed()
    {
        // Closes the starting screen as well, so back leaves the setup flow; exceptions from
        // either finish call are ignored before normal back handling runs.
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
        setContentView(R.layout.sm_activity_set_input_method);
        final Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.buttonanimation);
        setButton = (Button)findViewById(R.id.setInputMethodButton);
        LinearLayout linearLayout = findViewById(R.id.popuplayout);
        linearLayout.setAnimation(anim);
        instance=this;
        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker only offers the choice; the default changes only when the user picks.
                // If the input method service is missing, a toast is shown instead.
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

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only gaining focus schedules a check; losing focus to the picker does nothing.
        if (hasFocus) {
            // Give the input method picker time to apply the choice before checking it.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // If the user picked another keyboard, the screen stays open so they can try
                    // again.
                    if (isDefaultInputMethod()) finish();
                }

            }, 500);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
