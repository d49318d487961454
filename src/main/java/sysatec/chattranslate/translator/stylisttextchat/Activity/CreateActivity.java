package sysatec.chattranslate.translator.stylisttextchat.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import sysatec.chattranslate.translator.stylisttextchat.Help;
import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.adapter.FragmentPagerItemAdapter;
import sysatec.chattranslate.translator.stylisttextchat.fragment.AngryFragment2;
import sysatec.chattranslate.translator.stylisttextchat.fragment.ArrowsFragment;
import sysatec.chattranslate.translator.stylisttextchat.fragment.AstroFragment;
import sysatec.chattranslate.translator.stylisttextchat.fragment.BracketFragment;
import sysatec.chattranslate.translator.stylisttextchat.fragment.ChessFragment;
import sysatec.chattranslate.translator.stylisttextchat.fragment.CurrencyFragment;
import sysatec.chattranslate.translator.stylisttextchat.fragment.GenderFragment;
import sysatec.chattranslate.translator.stylisttextchat.fragment.GreekFragment;
import sysatec.chattranslate.translator.stylisttextchat.fragment.HappyFragment2;
import sysatec.chattranslate.translator.stylisttextchat.fragment.MathFragment;
import sysatec.chattranslate.translator.stylisttextchat.fragment.NumberFragment;
import sysatec.chattranslate.translator.stylisttextchat.fragment.RomanceFragment2;
import sysatec.chattranslate.translator.stylisttextchat.fragment.SadFragment2;
import sysatec.chattranslate.translator.stylisttextchat.fragment.StarFragment;
import sysatec.chattranslate.translator.stylisttextchat.fragment.TrademarkFragment;

/**
 * Screen for composing text from typing plus symbols picked on fifteen pager pages; picks from the
 * fragments whose GetEmojiClick it implements arrive through getClick1.
 */
public class CreateActivity extends AppCompatActivity implements HappyFragment2.GetEmojiClick, SadFragment2.GetEmojiClick, AngryFragment2.GetEmojiClick, RomanceFragment2.GetEmojiClick, StarFragment.GetEmojiClick {
    Button btn1;
    Button btn10;
    Button btn11;
    Button btn12;
    Button btn13;
    Button btn14;
    Button btn15;
    Button btn2;
    Button btn3;
    Button btn4;
    Button btn5;
    Button btn6;
    Button btn7;
    Button btn8;
    Button btn9;
    ImageView clear;
    ImageView copy;
    EditText enterText;
    /**
     * Mirrors the text field; the watcher keeps it in step, so appended symbols land after
     * whatever was typed or cleared.
     */
    String finalText = "";
    ImageView share;
    ViewPager viewpager;

    /**
     * Resets all fifteen tab buttons so the one highlighted right after is the only one shown
     * pressed. Call only after onCreate has found the buttons, or it throws on a null field.
     */
    public void unpress() {
        this.btn1.setBackgroundResource(R.drawable.btn_unpress);
        this.btn2.setBackgroundResource(R.drawable.btn_unpress);
        this.btn3.setBackgroundResource(R.drawable.btn_unpress);
        this.btn4.setBackgroundResource(R.drawable.btn_unpress);
        this.btn5.setBackgroundResource(R.drawable.btn_unpress);
        this.btn6.setBackgroundResource(R.drawable.btn_unpress);
        this.btn7.setBackgroundResource(R.drawable.btn_unpress);
        this.btn8.setBackgroundResource(R.drawable.btn_unpress);
        this.btn9.setBackgroundResource(R.drawable.btn_unpress);
        this.btn10.setBackgroundResource(R.drawable.btn_unpress);
        this.btn11.setBackgroundResource(R.drawable.btn_unpress);
        this.btn12.setBackgroundResource(R.drawable.btn_unpress);
        this.btn13.setBackgroundResource(R.drawable.btn_unpress);
        this.btn14.setBackgroundResource(R.drawable.btn_unpress);
        this.btn15.setBackgroundResource(R.drawable.btn_unpress);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the display awake while this screen is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Screen size in pixels, written again each time this screen is created, so it follows the
        // current orientation.
        Help.width = getResources().getDisplayMetrics().widthPixels;
        Help.height = getResources().getDisplayMetrics().heightPixels;
        setContentView(R.layout.activity_create);
        this.viewpager = (ViewPager) findViewById(R.id.viewpager);
        this.enterText = (EditText) findViewById(R.id.enterText);
        this.share = (ImageView) findViewById(R.id.share);
        this.copy = (ImageView) findViewById(R.id.copy);
        this.clear = (ImageView) findViewById(R.id.clear);
        TextView textView = (TextView) findViewById(R.id.textView1);
        // The font file must exist in assets under this exact name, space included, or
        // createFromAsset throws.
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "SVN_Comic Sans MS.otf"));
        // Page order matters: pages 0 to 14 here match the setCurrentItem indexes of btn1 to
        // btn15, so reordering or inserting a page means updating those indexes too.
        FragmentPagerItemAdapter fragmentPagerItemAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager());
        fragmentPagerItemAdapter.addFragment(new StarFragment(), "Star");
        fragmentPagerItemAdapter.addFragment(new ArrowsFragment(), "Arrow");
        fragmentPagerItemAdapter.addFragment(new AstroFragment(), "Astro");
        fragmentPagerItemAdapter.addFragment(new BracketFragment(), "Bracket");
        fragmentPagerItemAdapter.addFragment(new ChessFragment(), "Chess");
        fragmentPagerItemAdapter.addFragment(new CurrencyFragment(), "Currency");
        fragmentPagerItemAdapter.addFragment(new GenderFragment(), "Gender");
        fragmentPagerItemAdapter.addFragment(new GreekFragment(), "Greek");
        fragmentPagerItemAdapter.addFragment(new MathFragment(), "Math");
        fragmentPagerItemAdapter.addFragment(new NumberFragment(), "Number");
        fragmentPagerItemAdapter.addFragment(new TrademarkFragment(), "Trademark");
        fragmentPagerItemAdapter.addFragment(new HappyFragment2(), "Happy");
        fragmentPagerItemAdapter.addFragment(new SadFragment2(), "Sad");
        fragmentPagerItemAdapter.addFragment(new RomanceFragment2(), "Romance");
        fragmentPagerItemAdapter.addFragment(new AngryFragment2(), "Angry");
        this.viewpager.setAdapter(fragmentPagerItemAdapter);
        this.enterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Runs for every change, including setText from getClick1 and the clear button, so
                // finalText equals the field after each edit.
                finalText = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        this.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fires the watcher, which also resets finalText to empty.
                enterText.setText("");
            }
        });
        this.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Sends the field's current text, which may be empty; the chooser asks for the
                // receiving app every time.
                intent.putExtra(Intent.EXTRA_TEXT, enterText.getText().toString());
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
        // Puts the field's text on the clipboard as plain text, replacing the previous primary
        // clip.
        this.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", enterText.getText().toString()));
                Toast.makeText(getApplicationContext(), "Copied...", Toast.LENGTH_SHORT).show();
            }
        });
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the same path as the system back key.
                onBackPressed();
            }
        });
        // The buttons are found only here, after all other setup; unpress depends on all fifteen
        // being set.
        this.btn1 = findViewById(R.id.Star);
        this.btn2 = findViewById(R.id.Arrow);
        this.btn3 = findViewById(R.id.Astro);
        this.btn4 = findViewById(R.id.Bracket);
        this.btn5 = findViewById(R.id.Chess);
        this.btn6 = findViewById(R.id.Currency);
        this.btn7 = findViewById(R.id.Gender);
        this.btn8 = findViewById(R.id.Greek);
        this.btn9 = findViewById(R.id.Math);
        this.btn10 = findViewById(R.id.Number);
        this.btn11 = findViewById(R.id.Trademark);
        this.btn12 = findViewById(R.id.Happy);
        this.btn13 = findViewById(R.id.Sad);
        this.btn14 = findViewById(R.id.Romance);
        this.btn15 = findViewById(R.id.Angry);
        this.btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unpress();
                // Page index; each button's index must match the order the pages were added above.
                viewpager.setCurrentItem(0);
                btn1.setBackgroundResource(R.drawable.btn_press);
            }
        });
        this.btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unpress();
                viewpager.setCurrentItem(1);
                btn2.setBackgroundResource(R.drawable.btn_press);
            }
        });
        this.btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unpress();
                viewpager.setCurrentItem(2);
                btn3.setBackgroundResource(R.drawable.btn_press);
            }
        });
        this.btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unpress();
                viewpager.setCurrentItem(3);
                btn4.setBackgroundResource(R.drawable.btn_press);
            }
        });
        this.btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unpress();
                viewpager.setCurrentItem(4);
                btn5.setBackgroundResource(R.drawable.btn_press);
            }
        });
        this.btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unpress();
                viewpager.setCurrentItem(5);
                btn6.setBackgroundResource(R.drawable.btn_press);
            }
        });
        this.btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unpress();
                viewpager.setCurrentItem(6);
                btn7.setBackgroundResource(R.drawable.btn_press);
            }
        });
        this.btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unpress();
                viewpager.setCurrentItem(7);
                btn8.setBackgroundResource(R.drawable.btn_press);
            }
        });
        this.btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unpress();
                viewpager.setCurrentItem(8);
                btn9.setBackgroundResource(R.drawable.btn_press);
            }
        });
        this.btn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unpress();
                viewpager.setCurrentItem(9);
                btn10.setBackgroundResource(R.drawable.btn_press);
            }
        });
        this.btn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unpress();
                viewpager.setCurrentItem(10);
                btn11.setBackgroundResource(R.drawable.btn_press);
            }
        });
        this.btn12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unpress();
                viewpager.setCurrentItem(11);
                btn12.setBackgroundResource(R.drawable.btn_press);
            }
        });
        this.btn13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unpress();
                viewpager.setCurrentItem(12);
                btn13.setBackgroundResource(R.drawable.btn_press);
            }
        });
        this.btn14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unpress();
                viewpager.setCurrentItem(13);
                btn14.setBackgroundResource(R.drawable.btn_press);
            }
        });
        this.btn15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unpress();
                viewpager.setCurrentItem(14);
                btn15.setBackgroundResource(R.drawable.btn_press);
            }
        });
    }

    @Override
    public void getClick1(String symbol) {
        // Logs every picked symbol at error level.
        Log.e("AVYU", symbol);
        // Always appends at the end, whatever the cursor position in the field.
        this.finalText += symbol;
        // setText fires the watcher, which writes the same value back into finalText.
        this.enterText.setText(this.finalText);
    }
}
