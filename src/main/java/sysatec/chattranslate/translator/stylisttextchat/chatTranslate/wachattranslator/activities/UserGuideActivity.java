/*
 * Shows an image-only intro slider, picks the slide set from the launching intent, and ends by
 * opening WAChatActivity. An intent whose screen extra equals 1 gets the five usage slides. Any
 * other value, including a missing extra, gets the four permission slides. Skip, Done and the back
 * button all go through onBackPressed, which starts the main activity and finishes this one so the
 * guide does not stay on the back stack.
 */
package sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro2;
import com.github.appintro.AppIntroFragment;
import com.github.appintro.AppIntroPageTransformerType;

import sysatec.chattranslate.translator.stylisttextchat.R;

public class UserGuideActivity extends AppIntro2 {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    // getIntExtra returns the default 0 when screen is absent, so launches without the extra fall
    // through to the permission slides.
    if (intent.getIntExtra("screen",0) == 1){
      useApp();
    } else {
      appPermission();
    }

    // The Flow transformer only changes the swipe animation between slides, not the slide content
    // or order.
    setTransformer(AppIntroPageTransformerType.Flow.INSTANCE);

  }

  private void appPermission() {
    // Each slide carries only a drawable, with null title and description. Slides appear in the
    // order they are added here.
    addSlide(AppIntroFragment.Companion.newInstance(null, null,
                                                    R.drawable.img_perone, 0, 0, 0, 0, 0));
    addSlide(AppIntroFragment.Companion.newInstance(null, null,
                                                    R.drawable.img_pertwo, 0, 0, 0, 0, 0));
    addSlide(AppIntroFragment.Companion.newInstance(null, null,
                                                    R.drawable.img_perthree, 0, 0, 0, 0, 0));
    addSlide(AppIntroFragment.Companion.newInstance(null, null,
                                                    R.drawable.img_perfour, 0, 0, 0, 0, 0));
  }

  private void useApp() {
    addSlide(AppIntroFragment.Companion.newInstance(null, null,
                                                    R.drawable.img_one, 0, 0, 0, 0, 0));
    addSlide(AppIntroFragment.Companion.newInstance(null, null,
                                                    R.drawable.img_two, 0, 0, 0, 0, 0));
    addSlide(AppIntroFragment.Companion.newInstance(null, null,
                                                    R.drawable.img_three, 0, 0, 0, 0, 0));
    addSlide(AppIntroFragment.Companion.newInstance(null, null,
                                                    R.drawable.img_four, 0, 0, 0, 0, 0));
    addSlide(AppIntroFragment.Companion.newInstance(null, null,
                                                    R.drawable.img_five, 0, 0, 0, 0, 0));

  }



  @Override
  public void onSkipPressed(Fragment currentFragment) {
    super.onSkipPressed(currentFragment);
    // This calls the overridden onBackPressed below, so skipping lands on WAChatActivity just like
    // finishing does.
    onBackPressed();
  }

  @Override
  public void onDonePressed(Fragment currentFragment) {
    super.onDonePressed(currentFragment);
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // Starts the main screen instead of returning to the previous one, so every exit path from the
    // guide leads to the same place.
    Intent main = new Intent(this, WAChatActivity.class);
    startActivity(main);
    finish();

  }
}
