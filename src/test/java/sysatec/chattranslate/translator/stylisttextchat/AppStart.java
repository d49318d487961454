package sysatec.chattranslate.translator.stylisttextchat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.chat_Constants;
import translatorstandin.TranslationStandIn;

/**
 * Starts the app under Robolectric, its host here (README: the start command; left out of the test
 * run): the translation stand-in runs and chat_Constants.dataProvider points at it, MainActivity
 * is launched, the texts it shows are printed and, where Robolectric's native graphics run
 * (-Drobolectric.graphicsMode=NATIVE, x86_64 Linux here), a screenshot goes to
 * target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        TranslationStandIn standIn = TranslationStandIn.start(0);
        // Set before launch, since the activity is only built after this line.
        chat_Constants.dataProvider = standIn.urlTemplate();
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            View root = activity.getWindow().getDecorView();
            System.out.println("Translation stand-in: " + standIn.urlTemplate());
            System.out.println("MainActivity shows:");
            printTexts(root);

            // Legacy graphics leave the bitmap blank, so the screenshot step is skipped.
            if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                System.out.println("No screenshot: Robolectric's legacy graphics draw no pixels.");
                return;
            }
            // Exact 480x800 specs give a fixed frame; layout then places the tree in it before
            // drawing.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("build.dir", "target"), "main-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            standIn.stop();
        }
    }

    private static void printTexts(View view) {
        // Only this view's own visibility is checked, so a visible TextView inside a hidden parent
        // is still printed.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        // Recurses depth-first in child order, so texts print in view tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
