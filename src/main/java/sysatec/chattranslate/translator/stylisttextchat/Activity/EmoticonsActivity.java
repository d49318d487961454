/*
 * Shows four emoticon pages in a swipeable ViewPager and keeps a row of four buttons in step with
 * whichever page is visible. The adapter is filled with four fragments in a fixed order, and each
 * button and each switch case refers to a page by its index in that order. Tapping a button moves
 * the pager to its page and marks that button pressed while unmarking the other three. Swiping
 * reaches onPageSelected, which applies the same pressed and unpressed pattern. A back arrow
 * leaves the screen, and a title text gets a typeface loaded from assets.
 */
package sysatec.chattranslate.translator.stylisttextchat.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.adapter.FragmentPagerItemAdapter;
import sysatec.chattranslate.translator.stylisttextchat.fragment.AngryFragment;
import sysatec.chattranslate.translator.stylisttextchat.fragment.HappyFragment;
import sysatec.chattranslate.translator.stylisttextchat.fragment.RomanceFragment;
import sysatec.chattranslate.translator.stylisttextchat.fragment.SadFragment;

public class EmoticonsActivity extends AppCompatActivity {
    /**
     * Kept as a field because the anonymous listeners read it after onCreate has returned.
     */
    ViewPager viewpager;
    public boolean initialLayoutComplete = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoticons);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        // Pages are indexed in the order they are added: Happy 0, Sad 1, Love 2, Angry 3. The
        // button handlers and the switch cases below hard-code these indices, so reordering or
        // inserting a fragment here means updating both.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager());
        adapter.addFragment(new HappyFragment(), "Happy");
        adapter.addFragment(new SadFragment(), "Sad");
        adapter.addFragment(new RomanceFragment(), "Love");
        adapter.addFragment(new AngryFragment(), "Angry");

        // The adapter is attached only after all four fragments are added, so the pager builds its
        // pages from the full list.
        viewpager.setAdapter(adapter);

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the on-screen arrow through the activity's normal back handling, so it
                // behaves like the system back key.
                onBackPressed();
            }
        });
        TextView textView = findViewById(R.id.textView1);
        // createFromAsset throws if the named asset cannot be read, so the file name must match an
        // entry in the assets folder exactly, spaces included.
        Typeface face = Typeface.createFromAsset(getAssets(), "SVN_Comic Sans MS.otf");
        textView.setTypeface(face);

        // These locals are captured by every listener below, so each listener can restyle all four
        // buttons.
        Button happyButton = (Button) findViewById(R.id.happy);
        Button sadButton = (Button) findViewById(R.id.sad);
        Button romanceButton = (Button) findViewById(R.id.romance);
        Button angryButton = (Button) findViewById(R.id.angry);

        // Each button handler follows the same pattern: it moves the pager to its own index, then
        // sets the pressed drawable on itself and the unpressed drawable on the other three. For
        // example, tapping Sad shows page 1 and leaves only Sad pressed.
        happyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(0);
                happyButton.setBackgroundResource(R.drawable.btn_press);
                sadButton.setBackgroundResource(R.drawable.btn_unpress);
                romanceButton.setBackgroundResource(R.drawable.btn_unpress);
                angryButton.setBackgroundResource(R.drawable.btn_unpress);
            }
        });
        sadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(1);
                happyButton.setBackgroundResource(R.drawable.btn_unpress);
                sadButton.setBackgroundResource(R.drawable.btn_press);
                romanceButton.setBackgroundResource(R.drawable.btn_unpress);
                angryButton.setBackgroundResource(R.drawable.btn_unpress);
            }
        });
        romanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(2);
                happyButton.setBackgroundResource(R.drawable.btn_unpress);
                sadButton.setBackgroundResource(R.drawable.btn_unpress);
                romanceButton.setBackgroundResource(R.drawable.btn_press);
                angryButton.setBackgroundResource(R.drawable.btn_unpress);
            }
        });
        angryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(3);
                happyButton.setBackgroundResource(R.drawable.btn_unpress);
                sadButton.setBackgroundResource(R.drawable.btn_unpress);
                romanceButton.setBackgroundResource(R.drawable.btn_unpress);
                angryButton.setBackgroundResource(R.drawable.btn_press);
            }
        });

        // Handles page changes made by swiping. Only onPageSelected does any work. For example, a
        // swipe from Happy to Sad calls onPageSelected(1), which presses Sad and unpresses the
        // rest, just as tapping Sad does.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside 0 to 3 match no case, so the button backgrounds stay as they
                // were. With four fragments in the adapter, only 0 to 3 are reachable.
                switch (position) {
                    case 0:
                        // Each case first asks the pager for the page that was just selected, so
                        // the pager stays where it is. The case then restyles the buttons to match
                        // that page.
                        viewpager.setCurrentItem(0);
                        happyButton.setBackgroundResource(R.drawable.btn_press);
                        sadButton.setBackgroundResource(R.drawable.btn_unpress);
                        romanceButton.setBackgroundResource(R.drawable.btn_unpress);
                        angryButton.setBackgroundResource(R.drawable.btn_unpress);
                        break;
                    case 1:
                        viewpager.setCurrentItem(1);
                        happyButton.setBackgroundResource(R.drawable.btn_unpress);
                        sadButton.setBackgroundResource(R.drawable.btn_press);
                        romanceButton.setBackgroundResource(R.drawable.btn_unpress);
                        angryButton.setBackgroundResource(R.drawable.btn_unpress);
                        break;
                    case 2:
                        viewpager.setCurrentItem(2);
                        happyButton.setBackgroundResource(R.drawable.btn_unpress);
                        sadButton.setBackgroundResource(R.drawable.btn_unpress);
                        romanceButton.setBackgroundResource(R.drawable.btn_press);
                        angryButton.setBackgroundResource(R.drawable.btn_unpress);
                        break;
                    case 3:
                        viewpager.setCurrentItem(3);
                        happyButton.setBackgroundResource(R.drawable.btn_unpress);
                        sadButton.setBackgroundResource(R.drawable.btn_unpress);
                        romanceButton.setBackgroundResource(R.drawable.btn_unpress);
                        angryButton.setBackgroundResource(R.drawable.btn_press);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
