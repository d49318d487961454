/*
 * Drives the keyboard setup screens under Robolectric by setting system state through its shadows.
 * enableKeyboard puts this app's SM_SimpleIME on the input method manager's enabled list, and
 * setDefaultKeyboard writes the secure default input method setting. Each test builds a screen,
 * clicks its controls and checks the activity it starts, whether it finishes, or the preferences
 * it writes. The last two tests also build the keyboard service, so the background and theme saved
 * by the settings screens are checked where the keyboard reads them.
 */
package sysatec.chattranslate.translator.stylisttextchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Collections;

import javax.imageio.ImageIO;

import sysatec.chattranslate.translator.stylisttextchat.Activity.OtherSettings;
import sysatec.chattranslate.translator.stylisttextchat.Activity.SM_EnableKeyboardActivity;
import sysatec.chattranslate.translator.stylisttextchat.Activity.SM_SetInputMethodActivity;
import sysatec.chattranslate.translator.stylisttextchat.Activity.SM_StartingActivity;
import sysatec.chattranslate.translator.stylisttextchat.Activity.SM_SwitchKeyboard;
import sysatec.chattranslate.translator.stylisttextchat.Activity.ThemesActivity;

/** Keyboard setup screens, keyboard settings, the cropper and themes. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardSetupTest {

    /** Records that the input method picker was asked for. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static so the test can read it after Robolectric creates the shadow; the test clears it
         * before use.
         */
        static boolean shown;

        @Implementation
        protected void showInputMethodPicker() {
            // Replaces the real picker and only records the call.
            shown = true;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A component from another package, made default before each test so this app's keyboard
     * starts out as not the default.
     */
    private static final ComponentName OTHER_KEYBOARD = new ComponentName("com.other.keyboard", "com.other.keyboard.Ime");

    /** A device always has some default keyboard. */
    @Before
    public void otherKeyboardIsDefault() {
        setDefaultKeyboard(OTHER_KEYBOARD);
    }

    private void enableKeyboard() {
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A single entry naming this package and SM_SimpleIME is what the screens see as the
        // keyboard being enabled.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(app.getPackageName(), SM_SimpleIME.class.getName(), "Keyboard", null)));
    }

    private void setDefaultKeyboard(ComponentName component) {
        // Stored in the short form that flattenToShortString gives.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, component.flattenToShortString());
    }

    private static String startedClass(Activity activity) {
        // Takes the next recorded start off the queue, so consecutive calls see consecutive
        // starts; it throws NullPointerException when nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void hubOpensEnableScreenOnlyWhileKeyboardIsNotEnabled() {
        SM_StartingActivity hub = Robolectric.setupActivity(SM_StartingActivity.class);
        // With no keyboard enabled, the hub opens the enable screen on its own at start.
        assertEquals(SM_EnableKeyboardActivity.class.getName(), startedClass(hub));

        enableKeyboard();
        hub = Robolectric.setupActivity(SM_StartingActivity.class);
        // Once the keyboard is enabled, a new hub starts nothing by itself.
        assertEquals(null, shadowOf(hub).getNextStartedActivity());
        hub.findViewById(R.id.switch_rel).performClick();
        assertEquals(SM_SwitchKeyboard.class.getName(), startedClass(hub));
        hub.findViewById(R.id.switch_other).performClick();
        assertEquals(OtherSettings.class.getName(), startedClass(hub));
    }

    @Test
    public void enableScreenHandsOffToSetInputMethodOnceEnabled() {
        org.robolectric.android.controller.ActivityController<SM_EnableKeyboardActivity> controller =
                Robolectric.buildActivity(SM_EnableKeyboardActivity.class).setup();
        SM_EnableKeyboardActivity enable = controller.get();
        enable.findViewById(R.id.enableKeyboardButton).performClick();
        // The button opens the system keyboard settings and leaves this screen open.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(enable).getNextStartedActivity().getAction());
        assertFalse(enable.isFinishing());

        enableKeyboard();
        // Enablement is checked again on resume: after the keyboard is enabled, a pause and resume
        // make the screen start the next step and finish.
        controller.pause().resume();
        assertEquals(SM_SetInputMethodActivity.class.getName(), startedClass(enable));
        assertTrue(enable.isFinishing());
    }

    @Test
    public void setInputMethodScreenClosesOnlyWhenThisKeyboardIsDefault() {
        SM_SetInputMethodActivity set = Robolectric.setupActivity(SM_SetInputMethodActivity.class);
        // The check follows window focus after a delay; 600 ms of virtual time lets it run.
        set.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Another keyboard is still the default, so the screen stays open.
        assertFalse(set.isFinishing());

        // Makes this app's keyboard the default.
        setDefaultKeyboard(new ComponentName(app, SM_SimpleIME.class));
        set.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(set.isFinishing());
    }

    @Test
    @Config(shadows = PickerShadow.class)
    public void switchScreenShowsPicker() {
        // The flag is cleared first, so a true value can only come from this test's click.
        PickerShadow.shown = false;
        SM_SwitchKeyboard sw = Robolectric.setupActivity(SM_SwitchKeyboard.class);
        sw.findViewById(R.id.setInputMethodButton).performClick();
        assertTrue(PickerShadow.shown);
    }

    @Test
    public void settingsTogglesFlipTheirPreferences() {
        SharedPreferences prefs = app.getSharedPreferences("myPrefs", 0);
        // vibrate starts true, so its click must flip true to false; the other two start absent
        // and must flip to true.
        prefs.edit().putBoolean("vibrate", true).commit();
        OtherSettings settings = Robolectric.setupActivity(OtherSettings.class);
        settings.findViewById(R.id.touch_sound_image).performClick();
        settings.findViewById(R.id.vibrate_image).performClick();
        settings.findViewById(R.id.capitalization_image).performClick();
        assertTrue(prefs.getBoolean("touchsounds", false));
        assertFalse(prefs.getBoolean("vibrate", true));
        assertTrue(prefs.getBoolean("autocap", false));
        settings.findViewById(R.id.touch_sound_image).performClick();
        // A second click turns touch sounds back off.
        assertFalse(prefs.getBoolean("touchsounds", true));
    }

    @Test
    public void croppedBackgroundIsStoredAndDrawnByKeyboard() throws Exception {
        File picked = new File(app.getCacheDir(), "picked.png");
        // A 200x200 image on disk, returned as the picked file below.
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", picked);

        OtherSettings settings = Robolectric.setupActivity(OtherSettings.class);
        settings.findViewById(R.id.background).performClick();
        ShadowActivity.IntentForResult toCrop = shadowOf(settings).getNextStartedActivityForResult();
        // The settings screen's request code for cropping; the result is matched by intent below.
        assertEquals(203, toCrop.requestCode);

        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop.intent).setup().get();
        // The cropper first asks for an image; answering with the file URI loads the 200x200
        // picture.
        ShadowActivity.IntentForResult pick = shadowOf(crop).getNextStartedActivityForResult();
        shadowOf(crop).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The first Button in the cropper's view tree confirms the crop.
        findButton(crop.getWindow().getDecorView()).performClick();
        assertTrue(crop.isFinishing());

        // Forwards the cropper's own result code and intent, after which the settings screen
        // stores the cropped file's location.
        shadowOf(settings).receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        String stored = app.getSharedPreferences("MyPref", 0).getString("myUri", null);
        assertEquals("Background set successfully...", ShadowToast.getTextOfLatestToast());

        SM_SimpleIME ime = Robolectric.setupService(SM_SimpleIME.class);
        ime.onCreateInputView();
        // The keyboard service reads the stored background when it builds its input view.
        Bitmap drawn = ((BitmapDrawable) ime.myKeyboard.getBackground()).getBitmap();
        // 10:6 window over a 200x200 image.
        assertEquals(200, drawn.getWidth());
        // The image is 200 wide, so a 10:6 window is 200 * 6 / 10 = 120 high.
        assertEquals(120, drawn.getHeight());
        // The cropped background is saved as a JPEG file.
        assertTrue(stored.endsWith(".jpg"));
    }

    @Test
    public void themeThreeMakesKeyboardUseSmKeyboard3() {
        ThemesActivity themes = Robolectric.setupActivity(ThemesActivity.class);
        RecyclerView list = themes.findViewById(R.id.themesRecycler);
        // Ten themes are listed.
        assertEquals(10, list.getAdapter().getItemCount());
        // Position 2 is the third row, and its button stores theme number 3, one more than the
        // position.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btnBackground).performClick();
        assertEquals(3, app.getSharedPreferences("MyPref", 0).getInt("key_name", -1));
        assertEquals("Theme 3 applied", ShadowToast.getTextOfLatestToast());

        SM_SimpleIME ime = Robolectric.setupService(SM_SimpleIME.class);
        ime.onCreateInputView();
        // The keyboard chooses its background resource from the stored theme number.
        assertEquals(R.drawable.theme_3_bg, shadowOf(ime.myKeyboard.getBackground()).getCreatedFromResId());
    }

    private static Button findButton(View view) {
        // Searches depth-first and returns the first Button in child order, or null when the tree
        // has none.
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
