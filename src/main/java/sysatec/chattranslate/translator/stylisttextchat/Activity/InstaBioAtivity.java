/*
 * Shows a screen where the user builds bio text in an EditText, using a ViewPager of symbol and
 * emoji category fragments that is driven by fifteen tab buttons. The field finalText mirrors the
 * EditText through a TextWatcher, so getClick1 can append a symbol to whatever was last typed,
 * cleared or picked from a template. A templates dialog replaces the text with one of sixteen
 * preset bios, and the share and copy icons send the current EditText content out. Each tab button
 * first calls unpress to reset every button background, then moves the pager to the page whose
 * index matches the order in which the fragments were added to the adapter, and then highlights
 * itself.
 */
package sysatec.chattranslate.translator.stylisttextchat.Activity;

import android.app.Dialog;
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
 * One getClick1 method satisfies all five GetEmojiClick interfaces, so a symbol from any of those
 * fragments goes through the same append path.
 */
public class InstaBioAtivity extends AppCompatActivity implements  HappyFragment2.GetEmojiClick, SadFragment2.GetEmojiClick, AngryFragment2.GetEmojiClick, RomanceFragment2.GetEmojiClick, StarFragment.GetEmojiClick {

    /**
     * The text the user sees and the text that share and copy read; finalText is kept equal to it
     * by the watcher registered in onCreate.
     */
    EditText enterText;
    ViewPager viewpager;
    /**
     * Action icons from the layout: share, clear, copy and templates; each gets its click listener
     * in onCreate.
     */
    ImageView share,clear,copy,templates;

    /**
     * Tab buttons; btnN selects pager page N - 1, and unpress resets all fifteen of them.
     */
    Button btn1,btn2,btn3,btn4,btn5,btn6,btn7,btn8,btn9,btn10,btn11,btn12,btn13,btn14,btn15;
    /**
     * Starts empty, and onTextChanged replaces it with the full EditText content on every change,
     * including the programmatic setText calls in clear, the templates dialog and getClick1, so it
     * never builds up text that the EditText no longer shows.
     */
    String finalText = "";
    public void onCreate (Bundle bundle){
        super.onCreate(bundle);
        // FLAG_FULLSCREEN is given as both the value and the mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView adds content, so this has to
        // stay above that call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the screen on while this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Stores the screen size in pixels in static fields of Help, where any other code can read
        // it.
        Help.width = getResources().getDisplayMetrics().widthPixels;
        Help.height = getResources().getDisplayMetrics().heightPixels;

        setContentView(R.layout.activity_insta_bio_ativity);

        // Views are looked up only after setContentView, because findViewById has nothing to
        // search before the layout is inflated.
        TextView textView1 =  findViewById(R.id.textView1);
        // Loads the font file from the app's assets folder by its exact file name, spaces
        // included; Typeface.createFromAsset fails at runtime if the asset is missing, which would
        // stop onCreate here.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "SVN_Comic Sans MS.otf");
        textView1.setTypeface(typeface);
        viewpager= findViewById(R.id.viewpager);
        enterText= findViewById(R.id.enterText);
        share= findViewById(R.id.share);
        copy= findViewById(R.id.copy);
        clear= findViewById(R.id.clear);
        templates= findViewById(R.id.templates);



        // The order of the addFragment calls sets the page indices, 0 for Star through 14 for
        // Angry, and the button listeners below hard-code those indices, so reordering or
        // inserting a fragment means renumbering the setCurrentItem calls.
        final FragmentPagerItemAdapter fragmentPagerItemAdapter=new FragmentPagerItemAdapter(getSupportFragmentManager());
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

        // Once the adapter is set, the pager shows page 0 (Star) first, but no button is
        // highlighted until one is tapped.
        viewpager.setAdapter(fragmentPagerItemAdapter);

        // Only onTextChanged does work; the other two callbacks are empty but must be present to
        // satisfy the TextWatcher interface.
        enterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current content, not just the changed part, so finalText becomes
                // an exact copy. For example, typing "Hi" leaves finalText as "Hi".
                finalText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Setting empty text fires the watcher, which also resets finalText to "", so the next
        // appended symbol starts a fresh string.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterText.setText("");
            }
        });

        // Reads the EditText directly rather than finalText; an empty field is still sent as an
        // empty EXTRA_TEXT.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, enterText.getText().toString());
                sendIntent.setType("text/plain");
                // createChooser shows the app picker on each share instead of using a remembered
                // default target.
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the system clipboard's primary clip with the current text. The "label"
                // string is only a description attached to the clip, not content that gets pasted.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", enterText.getText().toString());
                clipboard.setPrimaryClip(clip);
                // The application context is enough for a Toast, and it does not hold on to the
                // activity.
                Toast.makeText(getApplicationContext(), "Copied...", Toast.LENGTH_SHORT).show();

            }
        });

        templates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Dialog is created on each tap, so its sixteen listeners are bound fresh
                // every time and do not carry over from an earlier dialog.
                final Dialog dialog = new Dialog(InstaBioAtivity.this);
                // The content must be set before the findViewById calls below, which search the
                // dialog's own layout, not the activity's.
                dialog.setContentView(R.layout.template_dialog_layout);
                dialog.show();

                // The sixteen views map to bio1 through bio16 in the dialog layout and are
                // declared final so the anonymous listeners can capture them.
                final TextView textView1,textView2,textView3,textView4,textView5,textView6,textView7,textView8,textView9,textView10,
                textView11,textView12,textView13,textView14,textView15,textView16;

                textView1 = dialog.findViewById(R.id.bio1);
                textView2 = dialog.findViewById(R.id.bio2);
                textView3 = dialog.findViewById(R.id.bio3);
                textView4 = dialog.findViewById(R.id.bio4);
                textView5 = dialog.findViewById(R.id.bio5);
                textView6 = dialog.findViewById(R.id.bio6);
                textView7 = dialog.findViewById(R.id.bio7);
                textView8 = dialog.findViewById(R.id.bio8);
                textView9 = dialog.findViewById(R.id.bio9);
                textView10 = dialog.findViewById(R.id.bio10);
                textView11 = dialog.findViewById(R.id.bio11);
                textView12 = dialog.findViewById(R.id.bio12);
                textView13 = dialog.findViewById(R.id.bio13);
                textView14 = dialog.findViewById(R.id.bio14);
                textView15 = dialog.findViewById(R.id.bio15);
                textView16 = dialog.findViewById(R.id.bio16);

                // Each template listener follows the same pattern: setText replaces the whole
                // field with that template's text, and the watcher copies it into finalText so
                // later symbols append after it; dismiss then closes the dialog so only one
                // template is applied per opening.
                textView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterText.setText(textView1.getText().toString());
                        dialog.dismiss();
                    }
                });
                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same replace-then-dismiss pattern as bio1, with the text taken from
                        // bio2.
                        enterText.setText(textView2.getText().toString());
                        dialog.dismiss();
                    }
                });
                textView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterText.setText(textView3.getText().toString());
                        dialog.dismiss();
                    }
                });
                textView4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterText.setText(textView4.getText().toString());
                        dialog.dismiss();
                    }
                });
                textView5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterText.setText(textView5.getText().toString());
                        dialog.dismiss();
                    }
                });
                textView6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterText.setText(textView6.getText().toString());
                        dialog.dismiss();
                    }
                });
                textView7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterText.setText(textView7.getText().toString());
                        dialog.dismiss();
                    }
                });
                textView8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterText.setText(textView8.getText().toString());
                        dialog.dismiss();
                    }
                });
                textView9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same replace-then-dismiss pattern as bio1, with the text taken from
                        // bio9.
                        enterText.setText(textView9.getText().toString());
                        dialog.dismiss();
                    }
                });
                textView10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterText.setText(textView10.getText().toString());
                        dialog.dismiss();
                    }
                });
                textView11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterText.setText(textView11.getText().toString());
                        dialog.dismiss();
                    }
                });
                textView12.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterText.setText(textView12.getText().toString());
                        dialog.dismiss();
                    }
                });
                textView13.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterText.setText(textView13.getText().toString());
                        dialog.dismiss();
                    }
                });
                textView14.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterText.setText(textView14.getText().toString());
                        dialog.dismiss();
                    }
                });
                textView15.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterText.setText(textView15.getText().toString());
                        dialog.dismiss();
                    }
                });
                textView16.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Last of the sixteen templates; it uses the same replace-then-dismiss
                        // pattern as bio1.
                        enterText.setText(textView16.getText().toString());
                        dialog.dismiss();
                    }
                });
            }
        });

        // Kept as a local variable because only this listener uses it.
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the overridden onBackPressed, so the on-screen arrow and the
                // hardware back key end the activity the same way.
                onBackPressed();
            }
        });




        // These ids match the tab titles given to the adapter, and each button's page index is its
        // number minus one.
        btn1 = findViewById(R.id.Star);
        btn2 = findViewById(R.id.Arrow);
        btn3 = findViewById(R.id.Astro);
        btn4 = findViewById(R.id.Bracket);
        btn5 = findViewById(R.id.Chess);
        btn6 = findViewById(R.id.Currency);
        btn7 = findViewById(R.id.Gender);
        btn8 = findViewById(R.id.Greek);
        btn9 = findViewById(R.id.Math);
        btn10 = findViewById(R.id.Number);
        btn11 = findViewById(R.id.Trademark);
        btn12 = findViewById(R.id.Happy);
        btn13 = findViewById(R.id.Sad);
        btn14 = findViewById(R.id.Romance);
        btn15 = findViewById(R.id.Angry);

        // unpress must run before the highlight, because it resets every button, the tapped one
        // included; in the reverse order, the tapped button would end up unhighlighted. Swiping
        // the pager does not change any highlight, because no page-change listener is registered
        // here.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Star tab: clears all highlights, shows page 0 and highlights btn1.
                unpress();
                viewpager.setCurrentItem(0);
                btn1.setBackgroundResource(R.drawable.btn_press);
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unpress();
                viewpager.setCurrentItem(1);
                btn2.setBackgroundResource(R.drawable.btn_press);
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unpress();
                // Example: tapping btn3 shows page 2, the AstroFragment, which was the third
                // fragment added.
                viewpager.setCurrentItem(2);
                btn3.setBackgroundResource(R.drawable.btn_press);
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unpress();
                viewpager.setCurrentItem(3);
                btn4.setBackgroundResource(R.drawable.btn_press);
            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unpress();
                viewpager.setCurrentItem(4);
                btn5.setBackgroundResource(R.drawable.btn_press);
            }
        });
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unpress();
                viewpager.setCurrentItem(5);
                btn6.setBackgroundResource(R.drawable.btn_press);
            }
        });
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unpress();
                viewpager.setCurrentItem(6);
                btn7.setBackgroundResource(R.drawable.btn_press);
            }
        });
        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unpress();
                viewpager.setCurrentItem(7);
                btn8.setBackgroundResource(R.drawable.btn_press);
            }
        });
        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unpress();
                // Math tab: page 8 matches MathFragment, the ninth fragment added.
                viewpager.setCurrentItem(8);
                btn9.setBackgroundResource(R.drawable.btn_press);
            }
        });
        btn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unpress();
                viewpager.setCurrentItem(9);
                btn10.setBackgroundResource(R.drawable.btn_press);
            }
        });
        btn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unpress();
                viewpager.setCurrentItem(10);
                btn11.setBackgroundResource(R.drawable.btn_press);
            }
        });
        btn12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unpress();
                // Happy tab: page 11 is HappyFragment2, the first of the four emoji fragments
                // whose symbols come back through getClick1.
                viewpager.setCurrentItem(11);
                btn12.setBackgroundResource(R.drawable.btn_press);
            }
        });
        btn13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unpress();
                viewpager.setCurrentItem(12);
                btn13.setBackgroundResource(R.drawable.btn_press);
            }
        });
        btn14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unpress();
                viewpager.setCurrentItem(13);
                btn14.setBackgroundResource(R.drawable.btn_press);
            }
        });
        btn15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unpress();
                // Index 14 is the last valid page, AngryFragment2, because the adapter holds
                // fifteen fragments; a larger index would point past the end.
                viewpager.setCurrentItem(14);
                btn15.setBackgroundResource(R.drawable.btn_press);
            }
        });
    }

    /**
     * Resets all fifteen buttons to the unpressed drawable so that, together with the highlight
     * applied right after it in each tab listener, exactly one button appears pressed.
     */
    public void unpress(){
        btn1.setBackgroundResource(R.drawable.btn_unpress);
        btn2.setBackgroundResource(R.drawable.btn_unpress);
        btn3.setBackgroundResource(R.drawable.btn_unpress);
        btn4.setBackgroundResource(R.drawable.btn_unpress);
        btn5.setBackgroundResource(R.drawable.btn_unpress);
        btn6.setBackgroundResource(R.drawable.btn_unpress);
        btn7.setBackgroundResource(R.drawable.btn_unpress);
        btn8.setBackgroundResource(R.drawable.btn_unpress);
        btn9.setBackgroundResource(R.drawable.btn_unpress);
        btn10.setBackgroundResource(R.drawable.btn_unpress);
        btn11.setBackgroundResource(R.drawable.btn_unpress);
        btn12.setBackgroundResource(R.drawable.btn_unpress);
        btn13.setBackgroundResource(R.drawable.btn_unpress);
        btn14.setBackgroundResource(R.drawable.btn_unpress);
        btn15.setBackgroundResource(R.drawable.btn_unpress);
    }

    /**
     * Appends at the end of the text, whatever the cursor position, and logs each symbol at error
     * level under the tag "AVYU". For example, with "Hi" in the field and "★" passed in, finalText
     * becomes "Hi★".
     */
    @Override
    public void getClick1(String symbol) {
        Log.e("AVYU",symbol);
        finalText += symbol;
        // Writing the result back fires the watcher, which sets finalText to the same "Hi★", so
        // the two stay equal.
        enterText.setText(finalText);
    }
    /**
     * Handles both the hardware back key and the toolbar arrow. The explicit finish() ends the
     * activity even when the superclass handles the press some other way, such as popping a
     * fragment back-stack entry.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
