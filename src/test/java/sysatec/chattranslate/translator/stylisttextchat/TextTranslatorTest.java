/*
 * Tests the text translator, LanguageTranslateActivity, with translations answered by a
 * TranslationStandIn that is started per test and whose URL template is written into the
 * voicetranslator chat_Constants.dataProvider. The helpers open the screen, set both spinners and
 * tap buttons. translate waits for the progress dialog to close. Every helper idles the main
 * looper so that spinner callbacks and posted results run before the assertions. The tests cover
 * language codes and flags, swap, speech, copy, share, delete, empty input, choices kept across
 * reopening, chat_Translator's joining of answer segments, the language list against
 * LanguagesMapper, and an unreachable translator.
 */
package sysatec.chattranslate.translator.stylisttextchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper.chat_Translator;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.languagetranslator.LanguageTranslateActivity;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.languagetranslator.chat_Constants;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.utils.LanguagesMapper;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.utils.LanguagesModel;
import translatorstandin.TranslationStandIn;

/** The text translator, against the translation stand-in. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class TextTranslatorTest {
    /**
     * These are spinner positions. The tests confirm that position 14 is named English and that
     * position 18 has code "fr".
     */
    private static final int ENGLISH = 14, FRENCH = 18, SPANISH = 57;
    private TranslationStandIn standIn;
    private LanguageTranslateActivity act;

    @Before
    public void setUp() throws Exception {
        standIn = TranslationStandIn.start(0);
        // The fully qualified name is needed because the imported chat_Constants is the
        // languagetranslator class with the flags, while dataProvider lives in the voicetranslator
        // class.
        sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.chat_Constants.dataProvider = standIn.urlTemplate();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open() {
        act = Robolectric.buildActivity(LanguageTranslateActivity.class).setup().get();
        // Idling after setup lets the selection callbacks posted by the spinners run before a test
        // reads the language codes.
        idle();
    }

    private void pick(int source, int dest) {
        act.spinnerSource.setSelection(source);
        act.spinnerDest.setSelection(dest);
        idle();
    }

    private void tap(int id) {
        act.findViewById(id).performClick();
        idle();
    }

    private String dest() {
        return act.editTextDest.getText().toString();
    }

    /** Taps translate and waits until the progress dialog is gone again. */
    private String translate(String text) throws Exception {
        act.editTextSource.setText(text);
        act.findViewById(R.id.btn_translate).performClick();
        // The latest dialog right after the click is the progress dialog, and asserting that it
        // shows proves the click started a translation.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Waits up to about five seconds: each sleep gives the background request time, and each
        // idle delivers its result, which dismisses the dialog.
        for (int i = 0; i < 250 && dialog.isShowing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertFalse(dialog.isShowing());
        return dest();
    }

    private static int flagOf(ImageView view) {
        // Compares flags by the drawable resource each ImageView was loaded from, so they match
        // entries of chat_Constants.flags.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void translatesEnglishToFrench() throws Exception {
        open();
        pick(ENGLISH, FRENCH);
        assertEquals("bon matin", translate("good morning"));
        assertEquals("good morning", act.editTextSource.getText().toString());
    }

    @Test
    public void swapExchangesLanguagesAndFlags() throws Exception {
        open();
        pick(ENGLISH, FRENCH);
        assertEquals(chat_Constants.flags[FRENCH], flagOf(act.imgSpinnerDest));
        ArrayList<View> swap = new ArrayList<>();
        // The swap control is found by its visible text "Swap", not by id; the first match is
        // clicked.
        act.getWindow().getDecorView().findViewsWithText(swap, "Swap", View.FIND_VIEWS_WITH_TEXT);
        swap.get(0).performClick();
        idle();
        assertEquals("fr", act.inputLangCode);
        assertEquals("en", act.outputLangCode);
        assertEquals(FRENCH, act.spinnerSource.getSelectedItemPosition());
        assertEquals(ENGLISH, act.spinnerDest.getSelectedItemPosition());
        // Swap moves the flags of both the spinner and the edit field on each side.
        for (ImageView flag : new ImageView[] {act.imgSpinnerSource, act.imgEditTextSource}) {
            assertEquals(chat_Constants.flags[FRENCH], flagOf(flag));
        }
        for (ImageView flag : new ImageView[] {act.imgSpinnerDest, act.imgEditTextDest}) {
            assertEquals(chat_Constants.flags[ENGLISH], flagOf(flag));
        }
        assertEquals("Hello friend", translate("Bonjour ami"));
    }

    @Test
    public void speakHandsTextToTextToSpeech() {
        open();
        pick(ENGLISH, FRENCH);
        act.editTextSource.setText("good morning");
        tap(R.id.btn_speak_translate);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // A real engine takes text only once onInit reports it ready.
        assertNull(tts.getLastSpokenText());
        // The test reports success to the engine's init listener, and only then must the queued
        // source text be spoken in Locale.ENGLISH.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("good morning", tts.getLastSpokenText());
        assertEquals(Locale.ENGLISH, tts.getCurrentLanguage());
        act.editTextDest.setText("bon matin");
        tap(R.id.btn_speak_translate_dest);
        assertEquals("bon matin", tts.getLastSpokenText());
        assertEquals(Locale.FRENCH, tts.getCurrentLanguage());
    }

    @Test
    public void copyFillsClipboard() {
        open();
        act.editTextSource.setText("good morning");
        act.editTextDest.setText("bon matin");
        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        tap(R.id.btn_copy_translate_dest);
        assertEquals("bon matin", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(R.id.btn_copy_translate);
        assertEquals("good morning", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareOpensChooser() {
        open();
        act.editTextDest.setText("bon matin");
        tap(R.id.btn_share_translate_dest);
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("bon matin", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deleteClearsResultOrBoth() {
        open();
        act.editTextSource.setText("good morning");
        act.editTextDest.setText("bon matin");
        tap(R.id.btn_delete_translate_dest);
        assertEquals("", dest());
        assertEquals("good morning", act.editTextSource.getText().toString());
        act.editTextDest.setText("bon matin");
        tap(R.id.btn_delete_translate);
        assertEquals("", dest());
        assertEquals("", act.editTextSource.getText().toString());
    }

    @Test
    public void emptySourceDoesNothing() throws Exception {
        open();
        pick(ENGLISH, FRENCH);
        // Every action on an empty source must do nothing: no progress dialog, no speech engine,
        // no clip, no started activity and no result.
        for (int id : new int[] {R.id.btn_translate, R.id.btn_speak_translate, R.id.btn_copy_translate,
                R.id.btn_share_translate, R.id.btn_speak_translate_dest, R.id.btn_share_translate_dest}) {
            tap(id);
        }
        // The pause gives a wrongly started background translation time to finish, so its effects
        // would show before the checks.
        Thread.sleep(200);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertFalse(((ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals("", dest());
    }

    @Test
    public void translatorJoinsEverySegmentOfTheAnswer() throws Exception {
        AtomicReference<String> got = new AtomicReference<>();
        // The translator is built directly, with got::set as its result callback.
        chat_Translator translator = new chat_Translator(RuntimeEnvironment.getApplication(), got::set);
        translator.getTranslation("Hello world. Good morning! Thank you?", "en", "fr");
        // getTranslation supplies the text and the languages. execute starts the work in the
        // background, get waits up to five seconds for it, and idle delivers the callback on the
        // main looper.
        translator.execute("");
        translator.get(5, TimeUnit.SECONDS);
        idle();
        // All three sentences must come back joined in order, with their punctuation, so no answer
        // segment is dropped.
        assertEquals("Bonjour monde. Bon matin! Merci vous?", got.get());
    }

    @Test
    public void languageListFollowsFlagsAndIsSharedWithOverlay() {
        open();
        // The last flag index is the highest valid spinner position, since the language list has
        // exactly as many entries as there are flags.
        int last = chat_Constants.flags.length - 1;
        assertEquals(chat_Constants.flags.length, act.adbLanguagesList.size());
        assertEquals("English", act.adbLanguagesList.get(ENGLISH).getName());
        pick(last, last);
        assertEquals(chat_Constants.flags[last], flagOf(act.imgSpinnerSource));
        assertEquals(act.adbLanguagesList.get(last).getCode(), act.outputLangCode);
        // LanguagesMapper parses its own list. It must have the same size and give "fr" at
        // position 18, so both lists share one order.
        List<LanguagesModel> overlay = new LanguagesMapper(act).loadAndParseLanguages();
        assertEquals(act.adbLanguagesList.size(), overlay.size());
        assertEquals("fr", overlay.get(FRENCH).getLanguagecode());
        assertEquals("fr", act.adbLanguagesList.get(FRENCH).getCode());
    }

    @Test
    public void choicesAreKeptAndNewTargetClearsOnlyTheResult() throws Exception {
        open();
        pick(ENGLISH, FRENCH);
        // Reopening builds a new activity. It must restore French as the target and "en" as the
        // input code, so the choices persist across instances.
        open();
        assertEquals(FRENCH, act.spinnerDest.getSelectedItemPosition());
        assertEquals("en", act.inputLangCode);
        assertEquals("bon matin", translate("good morning"));
        // Changing the target clears only the result and keeps the source text for the next
        // translation.
        act.spinnerDest.setSelection(SPANISH);
        idle();
        assertEquals("", dest());
        assertEquals("good morning", act.editTextSource.getText().toString());
        assertEquals("buenos días", translate("good morning"));
        // Changing the source language clears both the result and the source text.
        act.spinnerSource.setSelection(FRENCH);
        idle();
        assertEquals("", dest());
        assertEquals("", act.editTextSource.getText().toString());
    }

    @Test
    public void unreachableTranslatorDismissesDialogWithEmptyResult() throws Exception {
        // With the server stopped before opening, translate still sees the dialog close, returns
        // an empty result, and the screen stays open.
        standIn.stop();
        open();
        pick(ENGLISH, FRENCH);
        assertEquals("", translate("good morning"));
        assertFalse(act.isFinishing());
    }
}
