package sysatec.chattranslate.translator.stylisttextchat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetupShotTmp {
    void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/setupshot-" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test public void shots() throws Exception {
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.DEFAULT_INPUT_METHOD, "a.b/.C");
        shot(Robolectric.setupActivity(sysatec.chattranslate.translator.stylisttextchat.Activity.SM_StartingActivity.class), "hub");
        shot(Robolectric.setupActivity(sysatec.chattranslate.translator.stylisttextchat.Activity.SM_EnableKeyboardActivity.class), "enable");
        shot(Robolectric.setupActivity(sysatec.chattranslate.translator.stylisttextchat.Activity.OtherSettings.class), "settings");
        shot(Robolectric.setupActivity(sysatec.chattranslate.translator.stylisttextchat.Activity.ThemesActivity.class), "themes");
    }
}
