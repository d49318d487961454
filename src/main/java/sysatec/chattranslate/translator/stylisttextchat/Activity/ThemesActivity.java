package sysatec.chattranslate.translator.stylisttextchat.Activity;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sysatec.chattranslate.translator.stylisttextchat.BackgroundColorAdapter;
import sysatec.chattranslate.translator.stylisttextchat.R;

/**
 * Lists the ten keyboard themes. A tap stores the theme number (1 to 10) under "key_name" in
 * "MyPref", where SM_SimpleIME reads it when it builds its view.
 */
public class ThemesActivity extends AppCompatActivity {

    int[] themes = {R.drawable.theme_1_bg, R.drawable.theme_2_bg, R.drawable.theme_3_bg, R.drawable.theme_4_bg,
            R.drawable.theme_5_bg, R.drawable.theme_6_bg, R.drawable.theme_7_bg, R.drawable.theme_8_bg,
            R.drawable.theme_9_bg, R.drawable.theme_10_bg};
    SharedPreferences pref;
    TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themes);
        pref = getApplicationContext().getSharedPreferences("MyPref",0);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Typeface typeface =Typeface.createFromAsset(getAssets(),"SVN_Comic Sans MS.otf");
        textView = (TextView) findViewById(R.id.textView1);
        textView.setTypeface(typeface);
        RecyclerView recyclerView = findViewById(R.id.themesRecycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new BackgroundColorAdapter(this, themes, new BackgroundColorAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions 0 to 9 are themes 1 to 10.
                pref.edit().putInt("key_name", position + 1).commit();
                Toast.makeText(ThemesActivity.this, "Theme " + (position + 1) + " applied", Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
