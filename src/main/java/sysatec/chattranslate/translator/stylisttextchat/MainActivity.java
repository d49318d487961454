package sysatec.chattranslate.translator.stylisttextchat;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import sysatec.chattranslate.translator.stylisttextchat.Activity.SM_StartingActivity;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.LandingActivity;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.Glob;

/**
 * Launcher screen that opens the two halves of the app: the stylish keyboard and the chat
 * translator. Both go back to it.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Glob.setAppLanguage(this);
        setContentView(R.layout.activity_main);
        findViewById(R.id.keyboard).setOnClickListener(v -> startActivity(new Intent(this, SM_StartingActivity.class)));
        findViewById(R.id.translator).setOnClickListener(v -> startActivity(new Intent(this, LandingActivity.class)));
    }
}
