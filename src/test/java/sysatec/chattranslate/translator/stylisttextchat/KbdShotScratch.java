package sysatec.chattranslate.translator.stylisttextchat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KbdShotScratch {
    void shot(int theme, int tab, String name) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit().putInt("key_name", theme).commit();
        SM_SimpleIME ime = Robolectric.setupService(SM_SimpleIME.class);
        ime.onCreateInputView();
        if (tab == 3) ime.openEmoji();
        if (tab == 2) ime.textemojiid.performClick();
        View root = ime.inputRoot;
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 720, root.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(720, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/kbd_" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
    @Test public void shots() throws Exception {
        shot(-1, 1, "default"); shot(2, 1, "t2"); shot(4, 1, "t4"); shot(0, 3, "emoji"); shot(0, 2, "text");
    }
}
