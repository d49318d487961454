package sysatec.chattranslate.translator.stylisttextchat;

import static org.robolectric.Shadows.shadowOf;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.languagetranslator.LanguageTranslateActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class TextShotTest {
    @Test
    public void shot() throws Exception {
        LanguageTranslateActivity act = Robolectric.buildActivity(LanguageTranslateActivity.class).setup().get();
        act.spinnerDest.setSelection(18);
        shadowOf(Looper.getMainLooper()).idle();
        act.editTextSource.setText("good morning");
        act.editTextDest.setText("bon matin");
        shadowOf(Looper.getMainLooper()).idle();
        View root = act.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/dbg/text.png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
}
