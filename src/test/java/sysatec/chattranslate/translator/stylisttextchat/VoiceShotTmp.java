package sysatec.chattranslate.translator.stylisttextchat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper.chat_TextToSpeechHelper;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.VoiceSelectLanguageActivity;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.VoiceTranslatorActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VoiceShotTmp {
    static void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shots() throws Exception {
        chat_TextToSpeechHelper.getInstance().initialize(RuntimeEnvironment.getApplication());
        VoiceTranslatorActivity act = Robolectric.buildActivity(VoiceTranslatorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        act.findViewById(R.id.to_lang_layout).performClick();
        VoiceSelectLanguageActivity sel = Robolectric.buildActivity(VoiceSelectLanguageActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 200 && sel.mAdbLanguageAdapter.getItemCount() == 0; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20); }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        shot(sel, "voice_select");
    }
}
