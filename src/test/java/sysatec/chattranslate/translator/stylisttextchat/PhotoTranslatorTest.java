/*
 * Drives the photo translator under Robolectric. A generated image with drawn text reaches
 * LandingActivity through the gallery or camera button. The CropActivity that LandingActivity
 * starts reads the text when Done is tapped and starts CameraGalleryTranslateActivity, which must
 * show that text. Other tests open the translate screen directly and exercise the language pick,
 * translate, swap, speak, copy, share and delete actions. Each test starts a TranslationStandIn
 * and writes its URL template into chat_Constants.dataProvider before building LandingActivity,
 * then stops it afterwards. The screen field keeps the controller of the last translate screen so
 * that a test can destroy it.
 */
package sysatec.chattranslate.translator.stylisttextchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashMap;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.LandingActivity;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.cameragallerytranslator.CameraGallerySelectLanguageActivity;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.cameragallerytranslator.CameraGalleryTranslateActivity;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.cameragallerytranslator.CropActivity;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.chat_Constants;
import translatorstandin.TranslationStandIn;

/** The photo translator: gallery pick, crop and text reading, then the translate screen. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class PhotoTranslatorTest {
    /**
     * Started in setUp and stopped in tearDown; failedTranslationKeepsOutputAndToasts stops it
     * before translating so that the request fails.
     */
    private TranslationStandIn standIn;
    private LandingActivity landing;
    /**
     * Set only by translateScreen; speakCopyShareDeleteActOnTheirField destroys it to check that
     * leaving the screen shuts the speech engine down.
     */
    private ActivityController<CameraGalleryTranslateActivity> screen;

    @Before
    public void setUp() throws Exception {
        standIn = TranslationStandIn.start(0);
        // The template is taken from the instance just started, so start must come first.
        chat_Constants.dataProvider = standIn.urlTemplate();
        landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private File png(String text) throws Exception {
        // Produces a 600×160 white image with the text drawn in 56-point bold black sans serif;
        // the baseline at y=100 keeps the glyphs inside the height. png("") gives a blank image,
        // which imageWithoutTextStaysOnCrop uses as a picture with no text.
        BufferedImage img = new BufferedImage(600, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 160);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 56));
        g.drawString(text, 30, 100);
        g.dispose();
        File f = File.createTempFile("photo", ".png");
        // The temp file is deleted when the JVM exits, so repeated runs leave no images behind.
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        return f;
    }

    /** Gallery button, picker result 222, CropActivity; returns CropActivity after setup. */
    private CropActivity pickAndCrop(Uri image) {
        // The gallery button must start an ACTION_PICK for a result. Replaying RESULT_OK with the
        // image as data makes landing start CropActivity.
        landing.findViewById(R.id.imgGalleryTranslator).performClick();
        Intent pick = shadowOf(landing).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(landing).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        return cropStarted();
    }

    private CropActivity cropStarted() {
        Intent crop = shadowOf(landing).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        // CropActivity is built from the very intent landing started, so every extra landing put
        // in it reaches the crop screen.
        return Robolectric.buildActivity(CropActivity.class, crop).setup().get();
    }

    /** Done on the crop screen; the text that the translate screen then shows. */
    private static String textRead(CropActivity crop) {
        // Done must start the translate screen with which=3. That intent is replayed into a new
        // CameraGalleryTranslateActivity, and the text in its edtip field is returned. trim drops
        // surrounding whitespace so that only the words are compared.
        crop.findViewById(R.id.btnDone).performClick();
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(3, next.getIntExtra("which", 0));
        CameraGalleryTranslateActivity act = Robolectric.buildActivity(CameraGalleryTranslateActivity.class, next).setup().get();
        return text(act, R.id.edtip).trim();
    }

    private CameraGalleryTranslateActivity translateScreen(String text) {
        // Skips the image path by building the kind of intent the crop screen sends: which=3 plus
        // the text.
        Intent i = new Intent(landing, CameraGalleryTranslateActivity.class).putExtra("which", 3).putExtra("text", text);
        screen = Robolectric.buildActivity(CameraGalleryTranslateActivity.class, i).setup();
        return screen.get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitFor(Activity a, int id, String want) throws Exception {
        // Polls up to 250 times with 20 ms sleeps, about five seconds in all. It runs main-looper
        // tasks between checks so that a result posted from background work reaches the view. The
        // final assertEquals reports the last text seen if it never matched.
        for (int i = 0; i < 250 && !want.equals(text(a, id)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(want, text(a, id));
    }

    @Test
    public void pickedImageTextReachesTranslateScreen() throws Exception {
        assertEquals("HELLO WORLD", textRead(pickAndCrop(Uri.fromFile(png("HELLO WORLD")))));
    }

    @Test
    public void cameraShotAndGalleryContentImageReachTranslateScreen() throws Exception {
        // the camera is a device: an app that answers the capture intent, and DCIM/Camera
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        // Registering an activity whose filter has ACTION_IMAGE_CAPTURE and the DEFAULT category
        // makes a capture intent resolve to it.
        ShadowPackageManager pm = shadowOf(landing.getPackageManager());
        pm.addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(camera, capture);
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").mkdirs();

        landing.findViewById(R.id.imgCameraTranslator).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(landing).getNextStartedActivityForResult();
        // The camera request uses code 111, which tells its result apart from the gallery pick.
        assertEquals(111, shot.requestCode);
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No camera app runs, so the test writes the PNG at the path of the EXTRA_OUTPUT URI
        // itself. This requires that URI to name a plain file.
        Files.copy(png("HELLO WORLD").toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The result carries no data intent, so the landing screen must read the shot from the
        // output location it chose.
        shadowOf(landing).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals("HELLO WORLD", textRead(cropStarted()));

        File shared = new File(landing.getCacheDir(), "shared.png");
        Files.copy(png("HELLO WORLD").toPath(), shared.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // FileProvider keeps each authority's roots for the JVM; every test has its own data dir.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // A content URI under the authority package name plus ".provider" makes the landing screen
        // read the image through a content resolver instead of a file path.
        Uri content = FileProvider.getUriForFile(landing, landing.getPackageName() + ".provider", shared);
        assertEquals("HELLO WORLD", textRead(pickAndCrop(content)));
    }

    @Test
    public void imageWithoutTextStaysOnCrop() throws Exception {
        // With the blank image, Done must leave the crop screen open and show the "No text found"
        // toast.
        CropActivity crop = pickAndCrop(Uri.fromFile(png("")));
        crop.findViewById(R.id.btnDone).performClick();
        assertFalse(crop.isFinishing());
        assertEquals("No text found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void frenchTargetFromListThenTranslate() throws Exception {
        CameraGalleryTranslateActivity act = translateScreen("hello world");
        act.findViewById(R.id.btndest).performClick();
        // btndest starts the language list for a result.
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        // The list activity is built from that same intent.
        CameraGallerySelectLanguageActivity list = Robolectric.buildActivity(CameraGallerySelectLanguageActivity.class, pick).setup().get();
        ListView lv = list.findViewById(R.id.listlang);
        int fr = Arrays.asList(LandingActivity.lang_code).indexOf("fr");
        // The row at the index of "fr" in LandingActivity.lang_code is clicked, passing that index
        // as both position and id.
        lv.performItemClick(null, fr, fr);
        // The list's result intent is handed back to the translate screen by hand, because these
        // are separate controllers.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("French", text(act, R.id.btndest));
        act.findViewById(R.id.btntranslate).performClick();
        waitFor(act, R.id.setop, "bonjour monde");
    }

    @Test
    public void failedTranslationKeepsOutputAndToasts() throws Exception {
        CameraGalleryTranslateActivity act = translateScreen("hello");
        // Stopping it before the click makes the request fail, so the screen must toast "Try
        // Again..." and leave the output empty.
        standIn.stop();
        act.findViewById(R.id.btntranslate).performClick();
        // Same polling pattern as waitFor, but it waits on the latest toast instead of a field.
        for (int i = 0; i < 250 && !"Try Again...".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Try Again...", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(act, R.id.setop));
    }

    @Test
    public void swapClearsAndExchangesLanguages() throws Exception {
        CameraGalleryTranslateActivity act = translateScreen("hello");
        // Swap clears the input and exchanges the languages. Because the result is source Hindi
        // and target English, the screen started as English to Hindi.
        act.findViewById(R.id.btnswitch).performClick();
        assertEquals("", text(act, R.id.edtip));
        assertEquals("Hindi", text(act, R.id.btnlang));
        assertEquals("English", text(act, R.id.btndest));
        ((TextView) act.findViewById(R.id.edtip)).setText("नमस्ते");
        // The Hindi text typed after the swap must come back as "hello", so the translation now
        // runs from Hindi to English.
        act.findViewById(R.id.btntranslate).performClick();
        waitFor(act, R.id.setop, "hello");
    }

    @Test
    public void speakCopyShareDeleteActOnTheirField() {
        CameraGalleryTranslateActivity act = translateScreen("hello");
        ((TextView) act.findViewById(R.id.setop)).setText("bonjour");
        // The last TextToSpeech instance is taken right after setup, so the screen's own engine
        // exists by then and both speak buttons use it.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Buttons ending in 11 act on the input field edtip and use "en"; the others act on the
        // output setop and use "hi". Copy, share and delete below follow the same split.
        act.findViewById(R.id.btnspeak11).performClick();
        assertEquals("hello", tts.getLastSpokenText());
        assertEquals("en", tts.getCurrentLanguage().getLanguage());
        act.findViewById(R.id.btnspeak).performClick();
        assertEquals("bonjour", tts.getLastSpokenText());
        assertEquals("hi", tts.getCurrentLanguage().getLanguage());

        ClipboardManager cm = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        act.findViewById(R.id.btncopy11).performClick();
        assertEquals("hello", cm.getPrimaryClip().getItemAt(0).getText().toString());
        act.findViewById(R.id.btncopy).performClick();
        assertEquals("bonjour", cm.getPrimaryClip().getItemAt(0).getText().toString());

        act.findViewById(R.id.btnwhats11).performClick();
        assertEquals("hello", shadowOf(act).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        act.findViewById(R.id.btnwhats).performClick();
        Intent share = shadowOf(act).getNextStartedActivity();
        // Only the output share is checked for ACTION_SEND; the input share is checked only for
        // its text.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("bonjour", share.getStringExtra(Intent.EXTRA_TEXT));

        // Deleting the output must leave the input alone; delete11 then clears the input.
        act.findViewById(R.id.delete).performClick();
        assertEquals("", text(act, R.id.setop));
        assertEquals("hello", text(act, R.id.edtip));
        act.findViewById(R.id.delete11).performClick();
        assertEquals("", text(act, R.id.edtip));
        // leaving the screen releases the engine
        screen.destroy();
        assertTrue(tts.isShutdown());
    }

    @Test
    public void emptyInputClearsOutput() {
        CameraGalleryTranslateActivity act = translateScreen("hello");
        ((TextView) act.findViewById(R.id.edtip)).setText("");
        ((TextView) act.findViewById(R.id.setop)).setText("bonjour");
        // The assertion follows the click with no waiting, so blank input must clear a stale
        // output at once.
        act.findViewById(R.id.btntranslate).performClick();
        assertEquals("", text(act, R.id.setop));
    }
}
