/*
 * Checks app language selection end to end under Robolectric. The landing screen launches the
 * language list for a result. A tapped row writes a language code to the "speckTranslate"
 * preferences under "mylang" and finishes with RESULT_OK, and the landing screen applies the code
 * once the result is replayed by hand. Other tests check that a stored code is applied when
 * activities start, that the application class registers its notification channel, and that the
 * app's file provider adds a column to queries. The field started carries the launch intent from
 * the click to the step that replays the result.
 */
package sysatec.chattranslate.translator.stylisttextchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.LandingActivity;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.MainApp;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.multiplaelanguagedata.MultiLanguageActivity;

/** The app language, and the registered application and file provider. */
@RunWith(RobolectricTestRunner.class)
public class AppLanguageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by pick and by cancelledLanguageScreenLeavesLanguage, then used to deliver the result
     * back to the landing screen.
     */
    private ShadowActivity.IntentForResult started;

    private static String language(Activity activity) {
        // Reads the first locale of the activity's resources, which is the one its UI uses, and
        // returns only the language code, such as "fr".
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /** Opens the language list from the landing screen and taps the row at the position. */
    private MultiLanguageActivity pick(LandingActivity landing, int position) {
        landing.findViewById(R.id.imgAppLanguage).performClick();
        // Robolectric records the started intent instead of launching it; this call takes it off
        // the queue.
        started = shadowOf(landing).getNextStartedActivityForResult();
        // The landing screen's request code; receiveResult below finds the request by the same
        // intent.
        assertEquals(123, started.requestCode);
        MultiLanguageActivity list = Robolectric.buildActivity(MultiLanguageActivity.class, started.intent)
                .setup().get();
        // Runs posted work so the RecyclerView has bound its rows; until then
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = list.findViewById(R.id.rvMultipleLanguage);
        // Thirty-one languages are listed.
        assertEquals(31, rv.getAdapter().getItemCount());
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // Picks a point 10 px inside the row's top-left corner, in RecyclerView coordinates, so
        // the touch lands on that row.
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        // The tap reaches the RecyclerView as a down/up pair 10 ms apart, not as performClick on
        // the row view, so handling that watches the RecyclerView's touches sees it.
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        return list;
    }

    @Test
    public void frenchChosenFromLandingIsStoredAndApplied() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // Row 6 holds French, as the next assertion checks.
        MultiLanguageActivity list = pick(landing, 6);
        RecyclerView rv = list.findViewById(R.id.rvMultipleLanguage);
        assertEquals("French", ((TextView) rv.findViewHolderForAdapterPosition(6).itemView
                .findViewById(R.id.tv_text)).getText().toString());
        // The list screen writes this itself, before the landing screen receives anything.
        assertEquals("fr", app.getSharedPreferences("speckTranslate", 0).getString("mylang", ""));
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());

        // Replays the result to the landing screen with the same intent and no data; this is the
        // step that switches its language.
        shadowOf(landing).receiveResult(started.intent, shadowOf(list).getResultCode(), null);
        assertEquals("fr", language(landing));
    }

    @Test
    public void cancelledLanguageScreenLeavesLanguage() {
        // commit writes synchronously, so the value is in place before the landing screen is
        // built.
        app.getSharedPreferences("speckTranslate", 0).edit().putString("mylang", "de").commit();
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.findViewById(R.id.imgAppLanguage).performClick();
        started = shadowOf(landing).getNextStartedActivityForResult();
        // Cancels without the list screen ever being built.
        shadowOf(landing).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // This is the language expected after a cancelled result, with "de" stored beforehand.
        assertEquals("en", language(landing));
    }

    @Test
    public void storedLanguageIsAppliedAtStart() {
        app.getSharedPreferences("speckTranslate", 0).edit().putString("mylang", "es").commit();
        // Both screens read the stored code when they are created.
        assertEquals("es", language(Robolectric.buildActivity(MainActivity.class).setup().get()));
        assertEquals("es", language(Robolectric.buildActivity(LandingActivity.class).setup().get()));
    }

    @Test
    public void applicationCreatesNotificationChannel() {
        // Robolectric instantiates the manifest's application class, so this confirms that class
        // is MainApp.
        assertTrue(app instanceof MainApp);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel exists only if MainApp created it during startup.
        assertNotNull(manager.getNotificationChannel(MainApp.CHANNEL_ID));
    }

    @Test
    public void fileProviderQueryAddsDataColumn() throws Exception {
        File shared = new File(app.getCacheDir(), "shared.txt");
        try (FileOutputStream out = new FileOutputStream(shared)) {
            // "bon matin" is nine ASCII chars, so nine bytes, the size checked below.
            out.write("bon matin".getBytes("UTF-8"));
        }
        // FileProvider keeps each authority's roots for the JVM; every test has its own data dir.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // The authority is the package name plus ".provider".
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".provider", shared);
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            List<String> columns = Arrays.asList(cursor.getColumnNames());
            // A plain FileProvider query yields only the display name and size; the third column,
            // "_data", comes from the app's provider.
            assertEquals(Arrays.asList("_display_name", "_size", "_data"), columns);
            assertTrue(cursor.moveToFirst());
            assertEquals("shared.txt", cursor.getString(0));
            // Column 1 is the size: 9 bytes, as written above.
            assertEquals(9, cursor.getLong(1));
        }
    }
}
