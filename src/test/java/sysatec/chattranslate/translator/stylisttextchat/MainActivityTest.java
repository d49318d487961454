/*
 * Launches the main screen under Robolectric and checks that its keyboard button starts
 * SM_StartingActivity and its translator button starts LandingActivity.
 */
package sysatec.chattranslate.translator.stylisttextchat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sysatec.chattranslate.translator.stylisttextchat.Activity.SM_StartingActivity;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.LandingActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensTheKeyboardAndTheTranslatorHalves() {
        // setupActivity takes the activity through create, start and resume, so its views exist
        // and respond to clicks.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.findViewById(R.id.keyboard).performClick();
        // getNextStartedActivity removes the oldest recorded start, so each click is checked
        // against its own intent before the next click records another.
        Intent keyboard = shadowOf(activity).getNextStartedActivity();
        assertEquals(SM_StartingActivity.class.getName(), keyboard.getComponent().getClassName());

        activity.findViewById(R.id.translator).performClick();
        Intent translator = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), translator.getComponent().getClassName());
    }
}
