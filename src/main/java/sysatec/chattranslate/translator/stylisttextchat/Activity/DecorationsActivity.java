package sysatec.chattranslate.translator.stylisttextchat.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import sysatec.chattranslate.translator.stylisttextchat.Help;
import sysatec.chattranslate.translator.stylisttextchat.R;
import sysatec.chattranslate.translator.stylisttextchat.adapter.DecorationsAdapter;

/**
 * Screen whose list comes from DecorationsAdapter, which is given two resource string arrays once
 * and the typed text on every change.
 */
public class DecorationsActivity extends AppCompatActivity {
    RecyclerView decRecycler;
    DecorationsAdapter decorationsAdapter;
    FrameLayout frameLayout;
    EditText inputText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fullscreen, no title bar, screen kept on, as in the create screen; the feature request
        // must come before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Help.width = getResources().getDisplayMetrics().widthPixels;
        Help.height = getResources().getDisplayMetrics().heightPixels;
        setContentView(R.layout.activity_decorations);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.textView1)).setTypeface(Typeface.createFromAsset(getAssets(), "SVN_Comic Sans MS.otf"));
        // Both arrays are read once here and passed to the adapter along with an empty starting
        // text.
        final String[] decorate1 = getResources().getStringArray(R.array.decorate1);
        final String[] decorate2 = getResources().getStringArray(R.array.decorate2);
        this.inputText = (EditText) findViewById(R.id.inputText);
        this.decRecycler = (RecyclerView) findViewById(R.id.decRecycler);
        this.decorationsAdapter = new DecorationsAdapter("", decorate1, decorate2, this);
        this.decRecycler.setAdapter(this.decorationsAdapter);
        this.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Passes the whole current text on every change, not only the inserted part.
                decorationsAdapter.filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
