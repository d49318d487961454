/*
 * Tests the WhatsApp translation feature: LandingActivity's route through UserGuideActivity to
 * WAChatActivity, the two switches on WAChatActivity, and WAAccessibilityService, which draws a
 * floating button and a chat overlay through the window manager. service() builds the
 * accessibility service after setting whether ForegroundService is listed as running. Tests feed
 * it AccessibilityNodeInfo trees made by node() and message(), followed by a content-changed event
 * from event(). overlays() lists the views added to the window manager, so 0, 1 or 2 means
 * nothing, the button, or the button plus the chat window. Translations go to a TranslationStandIn
 * through chat_Constants.dataProvider, and waitFor polls because sending and translating finish
 * asynchronously.
 */
package sysatec.chattranslate.translator.stylisttextchat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.LandingActivity;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.voicetranslator.chat_Constants;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.ExfunsSharedPrefsKt;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.activities.*;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.adapter.ConversationAdapter;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.foreground.ForegroundService;
import sysatec.chattranslate.translator.stylisttextchat.chatTranslate.wachattranslator.service.WAAccessibilityService;
import translatorstandin.TranslationStandIn;

/** The WhatsApp overlay; a hand-built node tree stands in for WhatsApp's chat window. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class WAOverlayTest {
    /**
     * One application shared by the settings, preferences, system services and services used
     * below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private TranslationStandIn standIn;
    /**
     * Entry field and send button of the chat most recently built by showChat; tests check which
     * actions were performed on them.
     */
    private AccessibilityNodeInfo entry, send;

    @Before
    public void setUp() throws Exception {
        standIn = TranslationStandIn.start(0);
        chat_Constants.dataProvider = standIn.urlTemplate();
        // Reports the draw-over-other-apps permission as granted for every test.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private static void idle() {
        // A shorter step than the voice tests use: each idle advances the main looper by only 50
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Up to 250 rounds of a 20 ms sleep followed by an idle, about 5 s in all; unlike the
        // voice tests there is no final idle before asserting.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private void accessibilityOn(boolean on) {
        // Enables only this app's WAAccessibilityService, through its flattened component name; ""
        // enables none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                on ? new ComponentName(app, WAAccessibilityService.class).flattenToString() : "");
    }

    private WAAccessibilityService service(boolean foregroundRunning) {
        // ActivityManager reports either ForegroundService alone as running or no service at all.
        // The last test shows the floating button appears only in the running case.
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, ForegroundService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(foregroundRunning ? Collections.singletonList(info) : Collections.emptyList());
        // setupService creates the service and runs its onCreate; the running-services list must
        // be set before this.
        return Robolectric.setupService(WAAccessibilityService.class);
    }

    private static AccessibilityNodeInfo node(String id, String text, AccessibilityNodeInfo... children) {
        // Every node is given the com.whatsapp package; id and text may be null, and children are
        // attached through the shadow.
        AccessibilityNodeInfo n = AccessibilityNodeInfo.obtain();
        n.setPackageName("com.whatsapp");
        n.setViewIdResourceName(id);
        n.setText(text);
        for (AccessibilityNodeInfo c : children) shadowOf(n).addChild(c);
        return n;
    }

    private static AccessibilityNodeInfo message(String text, String time, boolean sent) {
        AccessibilityNodeInfo row = node(null, null, node("com.whatsapp:id/message_text", text),
                node("com.whatsapp:id/date", time));
        // Only sent messages carry a status child, and the adapter shows such rows on the right.
        if (sent) shadowOf(row).addChild(node(WAAccessibilityService.ID_MESSAGE_STATUS, null));
        return row;
    }

    /** WhatsApp's chat with Alice shown: a day divider, a received and a sent message. */
    private void showChat(WAAccessibilityService service) {
        // Stored in fields so later assertions can read the actions performed on these two nodes.
        entry = node(WAAccessibilityService.ID_ENTRY, null);
        send = node(WAAccessibilityService.ID_SEND, null);
        // The root holds the contact name, the message list (a day divider, one received and one
        // sent message), the entry field and the send button.
        shadowOf(service).setRootInActiveWindow(node(null, null,
                node(WAAccessibilityService.ID_CONTACT_NAME, "Alice"),
                node(WAAccessibilityService.ID_MESSAGE_LIST, null,
                        node(null, null, node(null, "January 05,2021")),
                        message("hello friend", "10:30 AM", false),
                        message("see you tomorrow", "10:31 AM", true)),
                entry, send));
        event(service);
    }

    private static void event(WAAccessibilityService service) {
        // The event carries only its type and package; the service reads the chat from the root
        // set on its shadow.
        AccessibilityEvent e = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        e.setPackageName("com.whatsapp");
        service.onAccessibilityEvent(e);
        // Runs the UI work the service posted, such as adding or removing overlay views.
        idle();
    }

    private List<View> overlays() {
        // The shadow window manager keeps added views in order: index 0 is the floating button and
        // index 1 is the chat window.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** The floating button on Alice's chat tapped: the chat overlay, French chosen before. */
    private View openOverlay(WAAccessibilityService service) {
        // Saves the earlier language choice before the chat is shown, so the overlay opens with
        // it.
        ExfunsSharedPrefsKt.getMyPreferencesOf(app).edit().putString("", "18").apply();
        showChat(service);
        assertEquals(1, overlays().size());
        View button = overlays().get(0);
        // A down and an up at the same point 10 ms apart count as a tap on the button, not a drag.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        // Tapping adds the chat window on top of the button.
        assertEquals(2, overlays().size());
        return overlays().get(1);
    }

    @Test
    public void landingOpensGuideFirstThenChatScreen() {
        LandingActivity landing = Robolectric.setupActivity(LandingActivity.class);
        // The first tap on this image opens the guide rather than the chat screen.
        landing.findViewById(R.id.imgWATranslate).performClick();
        Intent guide = shadowOf(landing).getNextStartedActivity();
        assertEquals(UserGuideActivity.class.getName(), started(guide));
        UserGuideActivity guideScreen = Robolectric.buildActivity(UserGuideActivity.class, guide).setup().get();
        ArrayList<View> skip = new ArrayList<>();
        guideScreen.getWindow().getDecorView().findViewsWithText(skip, "Skip", View.FIND_VIEWS_WITH_TEXT);
        // The Skip control is found by its text, and tapping it goes on to the chat screen.
        skip.get(0).performClick();
        Intent chat = shadowOf(guideScreen).getNextStartedActivity();
        assertEquals(WAChatActivity.class.getName(), started(chat));
        Robolectric.buildActivity(WAChatActivity.class, chat).setup();
        // After the guide has been skipped and the chat screen opened once, the same tap starts
        // WAChatActivity directly.
        landing.findViewById(R.id.imgWATranslate).performClick();
        assertEquals(WAChatActivity.class.getName(), started(shadowOf(landing).getNextStartedActivity()));
    }

    @Test
    public void switchOneFlipsReceivedTranslation() {
        accessibilityOn(true);
        WAChatActivity act = Robolectric.setupActivity(WAChatActivity.class);
        act.findViewById(R.id.switch1).performClick();
        // Each getBoolean default is the opposite of the value expected, so a missing key would
        // fail the assertion.
        assertTrue(ExfunsSharedPrefsKt.getMyPreferencesOf(app).getBoolean("rChatTranslation", false));
        act.findViewById(R.id.switch1).performClick();
        assertFalse(ExfunsSharedPrefsKt.getMyPreferencesOf(app).getBoolean("rChatTranslation", true));
    }

    @Test
    public void switchTwoStartsServiceOnlyWithAccessibilityOn() {
        accessibilityOn(false);
        WAChatActivity act = Robolectric.setupActivity(WAChatActivity.class);
        // Dismisses the dialog already showing after create, so the check below sees the one the
        // switch tap shows.
        ShadowDialog.getLatestDialog().dismiss();
        act.findViewById(R.id.switch2).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnPermission));
        // With accessibility off, the switch only asks for permission and starts no service.
        assertNull(shadowOf(app).getNextStartedService());

        accessibilityOn(true);
        act = Robolectric.setupActivity(WAChatActivity.class);
        act.findViewById(R.id.switch2).performClick();
        assertEquals(ForegroundService.class.getName(), started(shadowOf(app).getNextStartedService()));
    }

    @Test
    public void overlayListsChatAndSendsTranslatedMessage() throws Exception {
        // ForegroundService is listed as running, so the floating button can appear.
        WAAccessibilityService service = service(true);
        View overlay = openOverlay(service);
        ConversationAdapter adapter =
                (ConversationAdapter) ((RecyclerView) overlay.findViewById(R.id.recyclerView)).getAdapter();
        // The day divider is not counted, so the two messages remain.
        assertEquals(2, adapter.getItemCount());
        assertEquals("hello friend", adapter.getConversationlist().get(0).getText());
        assertEquals("10:30 AM", adapter.getConversationlist().get(0).getDate());
        // The received message uses the left layout and the sent one the right.
        assertEquals(R.layout.conversation_item_left, adapter.getItemViewType(0));
        assertEquals(R.layout.conversation_item_right, adapter.getItemViewType(1));

        ((EditText) overlay.findViewById(R.id.etSendMsg)).setText("good morning");
        overlay.findViewById(R.id.sendButton).performClick();
        // Clicking send is the last step, so once it is recorded, the translated text has already
        // been set.
        waitFor(() -> !shadowOf(send).getPerformedActions().isEmpty());
        // The first action on the entry field is ACTION_SET_TEXT, carrying the French translation
        // rather than the typed English.
        Pair<Integer, Bundle> setText = shadowOf(entry).getPerformedActionsWithArgs().get(0);
        assertEquals(AccessibilityNodeInfo.ACTION_SET_TEXT, (int) setText.first);
        assertEquals("bon matin", setText.second.getCharSequence(
                AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString());
        assertEquals(AccessibilityNodeInfo.ACTION_CLICK, (int) shadowOf(send).getPerformedActions().get(0));

        // Another chat with no messages yet: the overlay's list empties.
        shadowOf(service).setRootInActiveWindow(node(null, null, node(WAAccessibilityService.ID_CONTACT_NAME, "Bob"),
                node(WAAccessibilityService.ID_MESSAGE_LIST, null), node(WAAccessibilityService.ID_ENTRY, null)));
        event(service);
        assertEquals(0, ((RecyclerView) overlay.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void failedTranslationSendsTypedText() throws Exception {
        View overlay = openOverlay(service(true));
        // Changed after the overlay is open, so the send below gets no translation back.
        chat_Constants.dataProvider = "http://127.0.0.1:1/translate?sl=##&tl=**&q=";
        ((EditText) overlay.findViewById(R.id.etSendMsg)).setText("good morning");
        overlay.findViewById(R.id.sendButton).performClick();
        waitFor(() -> !shadowOf(send).getPerformedActions().isEmpty());
        // With no translation, the typed text is put in the entry field unchanged.
        assertEquals("good morning", shadowOf(entry).getPerformedActionsWithArgs().get(0).second
                .getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString());
    }

    @Test
    public void tappedMessageTranslatesOnlyWithReceivedTranslationOn() throws Exception {
        WAAccessibilityService service = service(true);
        RecyclerView list = openOverlay(service).findViewById(R.id.recyclerView);
        ConversationAdapter adapter = (ConversationAdapter) list.getAdapter();
        // rChatTranslation is unset, so tapping should leave the text alone; the sleep and idle
        // give any translation time to land before the check.
        list.getChildAt(0).performClick();
        Thread.sleep(300);
        idle();
        assertEquals("hello friend", adapter.getConversationlist().get(0).getText());

        ExfunsSharedPrefsKt.getMyPreferencesOf(app).edit().putBoolean("rChatTranslation", true).apply();
        list.getChildAt(0).performClick();
        // With received translation on, the tap replaces the message's text in both the adapter
        // and the row's view.
        waitFor(() -> adapter.getConversationlist().get(0).getText().equals("bonjour ami"));
        assertEquals("bonjour ami",
                ((TextView) list.getChildAt(0).findViewById(R.id.inputMessageTextView)).getText().toString());
        // Another content event of the same chat keeps the translation in place.
        event(service);
        // Another event from the same chat does not reload the original text over the translation.
        assertEquals("bonjour ami", adapter.getConversationlist().get(0).getText());
    }

    @Test
    public void spinnerLanguageTranslatesTapAndLeavingChatClosesWindow() throws Exception {
        WAAccessibilityService service = service(true);
        View overlay = openOverlay(service);
        ExfunsSharedPrefsKt.getMyPreferencesOf(app).edit().putBoolean("rChatTranslation", true).apply();
        ((Spinner) overlay.findViewById(R.id.languageSpinner)).setSelection(57); // Spanish
        // Lets the spinner's selection listener run before the tap.
        idle();
        RecyclerView list = overlay.findViewById(R.id.recyclerView);
        ConversationAdapter adapter = (ConversationAdapter) list.getAdapter();
        list.getChildAt(0).performClick();
        // The tap now translates into Spanish, the language chosen on the spinner.
        waitFor(() -> adapter.getConversationlist().get(0).getText().equals("hola amigo"));

        // WhatsApp's chat list: no message field, so the chat window goes with the button.
        shadowOf(service).setRootInActiveWindow(node(null, null, node(WAAccessibilityService.ID_MESSAGE_LIST, null)));
        event(service);
        // Both the floating button and the chat window are removed.
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void floatingButtonOnlyOnChatWhileForegroundServiceRuns() {
        showChat(service(false));
        // With ForegroundService not running, a chat shows no button.
        assertTrue(overlays().isEmpty());

        WAAccessibilityService service = service(true);
        showChat(service);
        assertEquals(1, overlays().size());
        // WhatsApp's chat list: no message field, so the floating button goes.
        shadowOf(service).setRootInActiveWindow(node(null, null, node(WAAccessibilityService.ID_MESSAGE_LIST, null)));
        event(service);
        assertTrue(overlays().isEmpty());
    }
}
