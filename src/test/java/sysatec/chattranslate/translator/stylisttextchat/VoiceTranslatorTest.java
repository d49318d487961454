/*
 * Drives VoiceTranslatorActivity and its language picker, VoiceSelectLanguageActivity, under
 * Robolectric, with translation requests sent to a TranslationStandIn whose urlTemplate() replaces
 * chat_Constants.dataProvider. Each test calls open() first, which builds or recreates the screen
 * and fires the TextToSpeech init callback by hand. It then adds pairs with translate() or speak()
 * and waits for mDataList to grow, because the reply arrives asynchronously. shown() reads the
 * pairs back from the RecyclerView, saved() reads the stored history, and the picker helpers pass
 * a chosen language back through receiveResult. setUp resets static fields of chat_Constants,
 * chat_SharedPref and chat_TextToSpeechHelper, so each test starts with no history and no
 * recognizer languages.
 */
package sysatec.chattranslate.translator.stylisttextchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper.chat_SharedPref;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.helper.chat_TextToSpeechHelper;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.VoiceSelectLanguageActivity;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.VoiceTranslatorActivity;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.chat_Constants;
import translatorstandin.TranslationStandIn;

/** The voice translator and its language picker, against the translation stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
@SuppressWarnings("deprecation")
public class VoiceTranslatorTest {
    /**
     * Toast text expected when translation is asked for with an empty or blank field.
     */
    private static final String EMPTY = "Please write word/sentence to translate!";
    /**
     * Started anew for each test and stopped in tearDown.
     */
    private TranslationStandIn standIn;
    /**
     * Kept between calls so that open(true) can recreate the same screen.
     */
    private ActivityController<VoiceTranslatorActivity> controller;
    /**
     * Current activity; it is reassigned on every open(), because recreating builds a new
     * instance.
     */
    private VoiceTranslatorActivity act;

    @Before
    public void setUp() throws Exception {
        // Started before open(), so every request the screen makes goes to this instance's
        // template.
        standIn = TranslationStandIn.start(0);
        chat_Constants.dataProvider = standIn.urlTemplate();
        // Empty, so no spoken language is supported until a recognizer answers or a test adds one;
        // the mic test relies on this to see English refused.
        chat_Constants.mSupportedLanguages = new ArrayList<>();
        // Singletons outlive Robolectric's application between tests.
        chat_SharedPref.sAdbSharedPref = null;
        chat_TextToSpeechHelper.getInstance().mIsInitialized = false;
        chat_TextToSpeechHelper.getInstance().mMediaPlayer = null;
        // The shadow engine offers only English (US) and French. The online-speech test resets
        // this to English alone, so French speech must take the MediaPlayer path.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRANCE);
        // As LandingActivity does before opening this screen.
        chat_TextToSpeechHelper.getInstance().initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static void idle() {
        // Advances the main looper clock by 400 ms, running posted tasks and any delayed ones due
        // in that window, such as row expansion after a click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times, each round idling the looper and then sleeping 20 ms, so it gives
        // up after about 5 s of real time. The last idle lets UI work posted by the final step run
        // before the assertion, which fails the test if done never became true.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue(done.getAsBoolean());
    }

    /** Opens (or recreates) the screen, then the speech engine reports ready. */
    private TextToSpeech open(boolean recreate) {
        // setup() runs create, start and resume; recreate() keeps the controller but builds a new
        // activity instance, which is why act is read again.
        controller = recreate ? controller.recreate() : Robolectric.buildActivity(VoiceTranslatorActivity.class).setup();
        act = controller.get();
        idle();
        // The screen creates its own engine; taking the last one created requires that nothing
        // else has created an engine since setup.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Calls the screen's init listener directly with SUCCESS, which is how the engine reports
        // ready in these tests.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    private void translate(String text) throws InterruptedException {
        // A completed translation adds two entries to mDataList; for example, the first "hello" is
        // done when size goes from 0 to 2.
        int before = act.mDataList.size();
        ((TextView) act.findViewById(R.id.edtxtv_search)).setText(text);
        act.findViewById(R.id.translate_btn).performClick();
        await(() -> act.mDataList.size() == before + 2);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // dereference would then throw; the tall screen set on the class keeps the few rows used
        // here on screen.
        return ((RecyclerView) act.findViewById(R.id.rv_data)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** "from -> to" of each history row shown. */
    private List<String> shown() {
        List<String> out = new ArrayList<>();
        ViewGroup rv = act.findViewById(R.id.rv_data);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Rows without a from_title_txtv view are left out, so only rows carrying both titles
            // are reported.
            if (rv.getChildAt(i).findViewById(R.id.from_title_txtv) != null) {
                out.add(text(rv.getChildAt(i), R.id.from_title_txtv) + " -> " + text(rv.getChildAt(i), R.id.to_title_txtv));
            }
        }
        return out;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String saved() {
        // Reads the same preferences file and key that the screen saves its history under; it
        // yields "" when nothing has been saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("adb_SharedPref", Context.MODE_PRIVATE)
                .getString("saved_translation_data", "");
    }

    @Test
    public void typedHelloIsShownSpokenSavedAndKeptWhenRecreated() throws Exception {
        TextToSpeech tts = open(false);
        // Typed as "hello" but shown with a capital as "Hello" on the source side.
        translate("hello");
        assertEquals(Arrays.asList("Hello -> bonjour"), shown());
        // The translation is spoken as soon as it arrives, by the engine from open().
        assertEquals("bonjour", shadowOf(tts).getLastSpokenText());
        assertTrue(saved().contains("bonjour"));

        // The old engine was shut down with the old screen; the new screen starts another.
        TextToSpeech tts2 = open(true);
        assertNotSame(tts, tts2);
        assertEquals(Arrays.asList("Hello -> bonjour"), shown());
        // Tapping the pair row expands it; idle lets the expansion settle before row(1), its
        // child, is looked up.
        row(0).performClick();
        idle();
        row(1).findViewById(R.id.imgbtn_speaker).performClick();
        assertEquals("bonjour", shadowOf(tts2).getLastSpokenText());
        // Speaking from the child switched the new engine to French, the target language.
        assertEquals("fr", shadowOf(tts2).getCurrentLanguage().getLanguage());
    }

    @Test
    public void onlineSpeechReleasesThePreviousPlayer() throws Exception {
        // This engine has no French, so French goes to the online player.
        ShadowTextToSpeech.reset();
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        open(false);
        translate("hello");
        // The player left behind by speaking the first translation.
        MediaPlayer first = chat_TextToSpeechHelper.getInstance().mMediaPlayer;
        row(1).findViewById(R.id.imgbtn_speaker).performClick();
        MediaPlayer second = chat_TextToSpeechHelper.getInstance().mMediaPlayer;
        assertNotSame(first, second);
        // A ShadowMediaPlayer in END has been released, so a new tap does not leave the old player
        // running.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void childSpeaksCopiesSharesAndDeletesItsPair() throws Exception {
        TextToSpeech tts = open(false);
        translate("hello");
        translate("good morning");
        assertEquals(Arrays.asList("Hello -> bonjour", "Good morning -> bon matin"), shown());
        // Opening the first pair closes the second, so its child follows it.
        row(0).performClick();
        idle();
        View child = row(1);
        // Cleared so that the check below proves the child's speaker tap, not the speech after
        // translating, produced "bonjour".
        shadowOf(tts).clearLastSpokenText();
        child.findViewById(R.id.imgbtn_speaker).performClick();
        assertEquals("bonjour", shadowOf(tts).getLastSpokenText());

        child.findViewById(R.id.imgbtn_copy).performClick();
        ClipboardManager cm = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("bonjour", cm.getPrimaryClip().getItemAt(0).getText().toString());

        child.findViewById(R.id.imgbtn_share).performClick();
        // Sharing starts a chooser, and the intent that carries the text sits inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals("bonjour", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Deleting the child removes its whole pair from the list and from the saved history.
        child.findViewById(R.id.imgbtn_delete).performClick();
        idle();
        assertEquals(Arrays.asList("Good morning -> bon matin"), shown());
        assertTrue(!saved().contains("bonjour") && saved().contains("bon matin"));
    }

    @Test
    public void clearHistoryEmptiesListAndStore() throws Exception {
        open(false);
        translate("hello");
        // Clearing asks for confirmation first; the positive button confirms it.
        act.findViewById(R.id.imgClearHistory).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // With no history the list is hidden and the hint to press the mic is shown instead.
        assertEquals(View.GONE, act.findViewById(R.id.rv_data).getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.press_mic_tv).getVisibility());
        // Recreating proves the store was cleared, not just the screen.
        open(true);
        assertEquals(0, act.mDataList.size());
        // A pair added after clearing is shown alone.
        translate("hello");
        assertEquals(Arrays.asList("Hello -> bonjour"), shown());
    }

    @Test
    public void swapExchangesLanguages() throws Exception {
        open(false);
        // The default direction is English to French, as the first test shows; swapping reverses
        // both labels.
        act.findViewById(R.id.language_swap_btn).performClick();
        assertEquals("French", text(act.getWindow().getDecorView(), R.id.trans_from_txtv));
        assertEquals("English", text(act.getWindow().getDecorView(), R.id.trans_to_txtv));
        translate("bonjour");
        // The pair keeps the swapped direction, and the French source is shown as typed, in lower
        // case.
        assertEquals(Arrays.asList("bonjour -> Hello"), shown());
    }

    private VoiceSelectLanguageActivity openPicker(int layoutId) throws Exception {
        // Robolectric does not launch started activities, so the intent recorded here is replayed
        // into a picker built by hand.
        act.findViewById(layoutId).performClick();
        Intent intent = shadowOf(act).getNextStartedActivity();
        VoiceSelectLanguageActivity select = Robolectric.buildActivity(VoiceSelectLanguageActivity.class, intent).setup().get();
        // The picker's language list fills asynchronously, so the wait ends once its adapter has
        // any item.
        await(() -> select.mAdbLanguageAdapter.getItemCount() > 0);
        return select;
    }

    private static SearchView searchView(View view) {
        // Depth-first search for the first SearchView at or below view; it returns null if none
        // exists.
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SearchView found = searchView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Searches the picker, taps the first match and hands the result back. */
    private void pickBySearch(int layoutId, String query) throws Exception {
        VoiceSelectLanguageActivity select = openPicker(layoutId);
        // false only filters the list; the query is not submitted.
        searchView(select.getWindow().getDecorView()).setQuery(query, false);
        ListView lv = select.findViewById(R.id.lv_records);
        // The results list turns visible once the filter has matches.
        await(() -> lv.getVisibility() == View.VISIBLE);
        // getView with a null convertView inflates a fresh row for position 0, and clicking it
        // selects the first match.
        lv.getAdapter().getView(0, null, lv).performClick();
        assertTrue(select.isFinishing());
        // Delivers the picker's result code and intent to the translator, as the result for the
        // request it started, since results do not pass between activities built separately.
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent,
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    @Test
    public void searchedLanguageBecomesTargetAndFirstRecent() throws Exception {
        open(false);
        // "germ" matches German first, which becomes the target.
        pickBySearch(R.id.to_lang_layout, "germ");
        assertEquals("German", text(act.getWindow().getDecorView(), R.id.trans_to_txtv));
        translate("hello");
        assertEquals(Arrays.asList("Hello -> hallo"), shown());

        VoiceSelectLanguageActivity select = openPicker(R.id.to_lang_layout);
        // The last picked language heads the list, marked recent; French, the target before it,
        // follows; the third entry is no longer recent.
        assertEquals("German", select.mDataList.get(0).getLanguage());
        assertTrue(select.mDataList.get(0).isRecent());
        assertEquals("French", select.mDataList.get(1).getLanguage());
        assertFalse(select.mDataList.get(2).isRecent());
    }

    @Test
    public void sourcePickedBySearchIsKeptAsRecent() throws Exception {
        open(false);
        // "span" matches Spanish first, and it becomes the source.
        pickBySearch(R.id.from_lang_layout, "span");
        VoiceSelectLanguageActivity select = openPicker(R.id.from_lang_layout);
        assertEquals("Spanish", select.mDataList.get(0).getLanguage());
        assertTrue(select.mDataList.get(0).isRecent());
    }

    private Intent speak(int micId, int resultCode, String said) {
        // Taps the mic and answers the recognizer request the screen started, with resultCode and
        // a result list. The list has said first and "x" second, so the screen has more than one
        // candidate to choose from. The request is returned so callers can check its language.
        act.findViewById(micId).performClick();
        Intent asked = shadowOf(act).getNextStartedActivityForResult().intent;
        shadowOf(act).receiveResult(asked, resultCode,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(said, "x"))));
        return asked;
    }

    @Test
    public void speechResultIsTranslated() throws Exception {
        // The recognizer answers the language query with the languages it supports.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // getResultExtras(true) creates the result bundle if none exists yet. The receiver
                // is registered before open(false), so it can answer the screen's language query.
                getResultExtras(true).putStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES,
                        new ArrayList<>(Arrays.asList("en-US", "fr-FR")));
            }
        }, new IntentFilter(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS));
        open(false);
        Intent asked = speak(R.id.from_mic_btn, Activity.RESULT_OK, "hello");
        // The recognizer's "en-US" reaches the request as "en_US", the form Locale.toString gives.
        assertEquals("en_US", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // A size of 2 means exactly one pair was added from the spoken text.
        await(() -> act.mDataList.size() == 2);
        assertEquals(Arrays.asList("Hello -> bonjour"), shown());
    }

    @Test
    public void toMicTranslatesBackAndMicFaultsShowToasts() throws Exception {
        open(false);
        // No language list from a recognizer: English is refused.
        act.findViewById(R.id.from_mic_btn).performClick();
        assertEquals("Speak to text not Supported for English (US)", ShadowToast.getTextOfLatestToast());
        // Adding "fr-FR" directly enables French for the to-mic without any broadcast.
        chat_Constants.mSupportedLanguages.add("fr-FR");
        // A cancelled recognition shows the speech error and adds nothing.
        speak(R.id.tomic_btn, Activity.RESULT_CANCELED, "bonjour");
        assertEquals(act.getString(R.string.speech_error), ShadowToast.getTextOfLatestToast());
        // The to-mic asks for French, passed as "fr_FR".
        assertEquals("fr_FR", speak(R.id.tomic_btn, Activity.RESULT_OK, "bonjour").getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        await(() -> act.mDataList.size() == 2);
        // French speech is the source of the pair and English its translation.
        assertEquals(Arrays.asList("bonjour -> Hello"), shown());
        assertEquals("French", act.mDataList.get(0).getAdbLanguageModel().getLanguage());
    }

    @Test
    public void emptyTextOrNoNetworkShowsToastAndAddsNothing() throws Exception {
        open(false);
        act.findViewById(R.id.translate_btn).performClick();
        assertEquals(EMPTY, ShadowToast.getTextOfLatestToast());
        TextView search = act.findViewById(R.id.edtxtv_search);
        search.setText("   ");
        // The IME search action takes the same path as the button, and three spaces count as
        // empty.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(EMPTY, ShadowToast.getTextOfLatestToast());
        // No active network, so the next request is refused before anything is sent.
        shadowOf((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        search.setText("hello");
        act.findViewById(R.id.translate_btn).performClick();
        assertEquals("Please connect internet", ShadowToast.getTextOfLatestToast());
        // Lets any pending work run before confirming that nothing was added.
        idle();
        assertEquals(0, act.mDataList.size());
    }
}
