/*
 * Settings screen for three keyboard options and a chat background image. onCreate reads the touch
 * sound, vibrate and auto-capitalisation flags from the "myPrefs" file, shows each as a check or
 * uncheck image, and wires each image to flip its flag and write it back at once. Tapping the
 * background image opens the image cropper, and onActivityResult stores the cropped image's URI in
 * the static Utils.myUri and, as a string, in the separate "MyPref" file. The themes image opens
 * ThemesActivity.
 */
package sysatec.chattranslate.translator.stylisttextchat.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.Utils;

public class OtherSettings extends AppCompatActivity {

    TextView textView;
    /**
     * Editor for the "MyPref" file, used only in onActivityResult to save the cropped background
     * URI.
     */
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    /**
     * Editor for the "myPrefs" file that holds the three keyboard flags; all three click handlers
     * reuse this one editor.
     */
    SharedPreferences.Editor settingsEditor;
    SharedPreferences settingsPrefs;
    ImageView background;
    ImageView themes;
    /**
     * Read once in onCreate to draw the first state; the toggles later change tags and preferences
     * but never these fields.
     */
    private boolean touchSoundsEnabled,vibrateEnabled,autoCapEnabled;
    ImageView touchSoundImage,vibrateImage,capitalizationImage;
    public boolean initialLayoutComplete = false;
    public boolean isPause = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_settings);
        // Mode 0 is private mode; this file is kept apart from the "myPrefs" file opened further
        // down.
        pref = getApplicationContext().getSharedPreferences("MyPref",0);
        editor = pref.edit();
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Loads a font from the app's assets and applies it to the title text.
        Typeface typeface =Typeface.createFromAsset(getAssets(),"SVN_Comic Sans MS.otf");
        textView = (TextView) findViewById(R.id.textView1);
        textView.setTypeface(typeface);
        background = findViewById(R.id.background);
        themes = findViewById(R.id.themes);
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cropper with grid guidelines and a crop frame fixed at a 10:6 ratio,
                // for example 1000 by 600 pixels; the result comes back to this activity's
                // onActivityResult.
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(10,6)
                        .start(OtherSettings.this);
            }
        });
        themes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),ThemesActivity.class));
            }
        });
        // Keys that are missing read as false, so on first run all three options are drawn
        // unchecked.
        settingsPrefs = getSharedPreferences("myPrefs",0);
        settingsEditor = settingsPrefs.edit();
        touchSoundsEnabled = settingsPrefs.getBoolean("touchsounds",false);
        vibrateEnabled = settingsPrefs.getBoolean("vibrate",false);
        autoCapEnabled = settingsPrefs.getBoolean("autocap",false);
        touchSoundImage = (ImageView) findViewById(R.id.touch_sound_image);
        vibrateImage = (ImageView) findViewById(R.id.vibrate_image);
        capitalizationImage = (ImageView) findViewById(R.id.capitalization_image);
        // These branches pick the drawable; an enabled flag also sets the tag "on" that the click
        // handlers below decide from (the layout tags each "off").
        if(touchSoundsEnabled == true){
            touchSoundImage.setImageResource(R.drawable.check);
            touchSoundImage.setTag("on");
        }
        else if(touchSoundsEnabled == false){
            touchSoundImage.setImageResource(R.drawable.uncheck);
        }
        if(vibrateEnabled == true){
            vibrateImage.setImageResource(R.drawable.check);
            vibrateImage.setTag("on");
        }
        else if(vibrateEnabled == false){
            vibrateImage.setImageResource(R.drawable.uncheck);
        }
        if(autoCapEnabled == true){
            capitalizationImage.setImageResource(R.drawable.check);
            capitalizationImage.setTag("on");
        }
        else if(autoCapEnabled == false){
            capitalizationImage.setImageResource(R.drawable.uncheck);
        }
        touchSoundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag "on" means the option is enabled now: store false with a synchronous commit,
                // then set the tag and image so the next tap takes the other branch, and the
                // reverse in the else branch.
                if(touchSoundImage.getTag().equals("on")){
                    settingsEditor.putBoolean("touchsounds",false);
                    settingsEditor.commit();
                    touchSoundImage.setTag("off");
                    touchSoundImage.setImageResource(R.drawable.uncheck);
                }
                else{
                    settingsEditor.putBoolean("touchsounds",true);
                    settingsEditor.commit();
                    touchSoundImage.setTag("on");
                    touchSoundImage.setImageResource(R.drawable.check);
                }
            }
        });
        // Same toggle as touch sounds, stored under the "vibrate" key.
        vibrateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(vibrateImage.getTag().equals("on")){
                    settingsEditor.putBoolean("vibrate",false);
                    settingsEditor.commit();
                    vibrateImage.setTag("off");
                    vibrateImage.setImageResource(R.drawable.uncheck);
                }
                else{
                    settingsEditor.putBoolean("vibrate",true);
                    settingsEditor.commit();
                    vibrateImage.setTag("on");
                    vibrateImage.setImageResource(R.drawable.check);
                }
            }
        });
        // Same toggle again, stored under the "autocap" key.
        capitalizationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(capitalizationImage.getTag().equals("on")){
                    settingsEditor.putBoolean("autocap",false);
                    settingsEditor.commit();
                    capitalizationImage.setTag("off");
                    capitalizationImage.setImageResource(R.drawable.uncheck);
                }
                else{
                    settingsEditor.putBoolean("autocap",true);
                    settingsEditor.commit();
                    capitalizationImage.setTag("on");
                    capitalizationImage.setImageResource(R.drawable.check);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cropper's request code is handled. Other results reach only the superclass.
        if (requestCode==CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){

            // The crop result is read from the returned intent before resultCode is checked,
            // because both the success and the error branches use it.
            CropImage.ActivityResult activityResult = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {

                Uri resultUri =activityResult.getUri();
                // The URI is kept in two places: the static Utils.myUri for the running process,
                // and the "MyPref" file under "myUri", whose string value outlasts a restart.
                Utils.myUri = activityResult.getUri();

                editor.putString("myUri",activityResult.getUri().toString());
                editor.commit();
                Toast.makeText(this,"Background set successfully...",Toast.LENGTH_SHORT).show();


            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = activityResult.getError();
            }
        }
    }

}
