/*
 * Tests the keyboard service without a real window. start builds SM_SimpleIME, connects it to a
 * new EditText and replays the start-of-input calls the system would make. keys then feeds codes
 * straight to onKey, and text reads what the EditText received. Tests that tap the emoji or text
 * emoji grids first lay out the input view so the grids have child cells. Each start call replaces
 * ime and edit, so one test can run several fresh sessions.
 */
package sysatec.chattranslate.translator.stylisttextchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The keyboard under Robolectric, typing into a real EditText through its InputConnection.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class KeyboardTest {
    /**
     * Replaced on each start call.
     */
    private SM_SimpleIME ime;
    private EditText edit;

    /** Saves the preferences other screens write, starts input on an EditText and shows the keyboard. */
    private void start(int theme, Boolean autoCap, int imeOptions) {
        Context app = RuntimeEnvironment.getApplication();
        // Theme 0 writes nothing and leaves key_name as it is.
        if (theme > 0) app.getSharedPreferences("MyPref", 0).edit().putInt("key_name", theme).commit();
        // A null autoCap removes the key, matching a fresh install where the setting was never
        // saved.
        SharedPreferences.Editor prefs = app.getSharedPreferences("myPrefs", 0).edit();
        (autoCap == null ? prefs.remove("autocap") : prefs.putBoolean("autocap", autoCap)).commit();
        ime = Robolectric.setupService(SM_SimpleIME.class);
        edit = new EditText(ime);
        // The EditText copies its IME options into info in onCreateInputConnection, which is how
        // the service sees the editor action.
        edit.setImeOptions(imeOptions);
        EditorInfo info = new EditorInfo();
        InputConnection ic = edit.onCreateInputConnection(info);
        // doStartInput is hidden API, so it is called through reflection, with restarting set to
        // false.
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
                ClassParameter.from(InputConnection.class, ic),
                ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        // what showWindow does once the system has given the window a token
        ime.onStartInputView(info, false);
        ime.onWindowShown();
    }

    private void keys(int... codes) {
        // Each code is also passed as its own one-element codes array.
        for (int c : codes) ime.onKey(c, new int[] {c});
    }

    private String text() {
        return edit.getText().toString();
    }

    /** Lays the input view out so its grids hold real cells, then taps cell i of grid. */
    private void tapCell(GridView grid, int i) {
        View root = ime.inputRoot;
        // Full width and unbounded height, so the grids measure and lay out their cells.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        // Index i is the i-th child view; it matches adapter position i only while the grid is
        // scrolled to the top.
        grid.getChildAt(i).performClick();
    }

    @Test
    public void typesLettersAndAutoCapsTheFirst() {
        start(0, false, EditorInfo.IME_ACTION_NONE);
        keys('h', 'i');
        assertEquals("hi", text());

        start(0, true, EditorInfo.IME_ACTION_NONE);
        keys('h', 'i');
        // With auto-cap on, the first letter of the empty field is capitalised.
        assertEquals("Hi", text());
    }

    @Test
    public void shiftLocksCapsAndDeleteRemovesOneChar() {
        start(0, false, EditorInfo.IME_ACTION_NONE);
        // -1 is shift. Pressed before 'a', it stays on for 'b' as well, and the second -1 turns it
        // off before 'c'.
        keys(-1, 'a', 'b', -1, 'c');
        assertEquals("ABc", text());
        assertFalse(ime.currentKeyboard.isShifted());
        // -5 is delete.
        keys(-5);
        assertEquals("AB", text());
    }

    @Test
    public void chosenFontConvertsEachLetter() {
        start(0, false, EditorInfo.IME_ACTION_NONE);
        ime.inputRoot.findViewById(R.id.fancytextid).performClick();
        ime.dialoger.performClick();
        // Lets the posted popup show.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ime.pWindow.isShowing());
        ListView list = ime.pWindow.getContentView().findViewById(R.id.listview);
        // Item 0 of the font list is Bold, displayed in its own style.
        assertEquals("𝐁𝐨𝐥𝐝", list.getAdapter().getItem(0).toString());
        shadowOf(list).performItemClick(0);
        assertFalse(ime.pWindow.isShowing());
        keys('h', 'i', '!');
        // Letters map to their Bold forms, while '!' passes through unchanged.
        assertEquals("𝐡𝐢!", text());

        // the plain tab stops converting, the fancy tab brings the font back
        ime.simpletextid.performClick();
        keys('a');
        ime.fancytextid.performClick();
        keys('a');
        // The plain tab gives a plain 'a'; going back to the fancy tab restores the Bold font
        // chosen earlier.
        assertEquals("𝐡𝐢!a𝐚", text());
    }

    @Test
    public void symbolKeysSwitchLayouts() {
        start(0, false, EditorInfo.IME_ACTION_NONE);
        // -9999 switches to the first symbols layout, whose first key is '1'.
        keys(-9999);
        assertEquals(ime.currentKeyboard, ime.myKeyboard.getKeyboard());
        assertEquals('1', ime.currentKeyboard.getKeys().get(0).codes[0]);
        // -9997 and -9998 move to the second symbols layout and back to letters; each layout is
        // identified by the code of its first key.
        keys(-9997);
        assertEquals('~', ime.myKeyboard.getKeyboard().getKeys().get(0).codes[0]);
        keys(-9998);
        assertEquals('q', ime.myKeyboard.getKeyboard().getKeys().get(0).codes[0]);
        keys(-9999, '1', '@');
        // Keys typed from the symbols layout are committed as plain characters.
        assertEquals("1@", text());
    }

    @Test
    public void emojiAndTextEmojiTapsAreCommitted() {
        start(0, false, EditorInfo.IME_ACTION_NONE);
        // -99999 hides the letter keyboard and shows the emoji tab.
        keys(-99999);
        assertEquals(View.GONE, ime.myKeyboard.getVisibility());
        assertEquals(View.VISIBLE, ime.tab3.getVisibility());
        ime.inputRoot.findViewById(R.id.emojis_tab_4_cars).performClick();
        tapCell(ime.emojiGrid, 0);
        tapCell(ime.emojiGrid, 1);
        // Each car emoji is a surrogate pair, so two chars.
        assertEquals("🚗🚕", text());
        ime.inputRoot.findViewById(R.id.emojis_backspace).performClick();
        // The emoji backspace removes the whole last emoji, not just one of its two chars.
        assertEquals("🚗", text());

        ime.textemojiid.performClick();
        assertEquals(View.VISIBLE, ime.tab2.getVisibility());
        ime.inputRoot.findViewById(R.id.sadcatg).performClick();
        tapCell(ime.textemojigrid, 0);
        // The text face is inserted after the remaining emoji.
        assertEquals("🚗(╥_╥)", text());

        ime.simpletextid.performClick();
        assertEquals(View.VISIBLE, ime.myKeyboard.getVisibility());
    }

    @Test
    public void savedThemeInflatesItsLayout() {
        start(4, false, EditorInfo.IME_ACTION_NONE);
        // Theme 4 uses its own background resource.
        assertEquals(R.drawable.theme_4_bg, shadowOf(ime.myKeyboard.getBackground()).getCreatedFromResId());
        // The key text color is read from KeyboardView's private field; it is white for this
        // theme.
        int white = ReflectionHelpers.getField(ime.myKeyboard, "mKeyTextColor");
        assertEquals(0xFFFFFFFF, white);
        // themes 4, 7 and 10 use the taller fancy4 keys
        Keyboard fancy1 = new Keyboard(ime, R.xml.fancy1);
        // The height is compared against a keyboard built from fancy1, which this theme does not
        // use.
        assertNotEquals(fancy1.getHeight(), ime.currentKeyboard.getHeight());
        keys('o', 'k');
        assertEquals("ok", text());
    }

    @Test
    public void enterFollowsTheEditorAction() {
        start(0, true, EditorInfo.IME_ACTION_NONE);
        keys('a', 'b', -4, 'c', 'd');
        // With auto-cap on, the letter after a newline is capitalised, giving "Ab\nCd".
        assertEquals("Ab\nCd", text());
        keys(-5, -5);
        // Two deletes leave the caret just after the newline, and shift comes back on.
        assertTrue(ime.isShifted);
        keys('e');
        assertEquals("Ab\nE", text());

        start(0, false, EditorInfo.IME_ACTION_SEARCH);
        keys('a', -4);
        // With a search action, Enter adds no newline.
        assertEquals("a", text());
    }

    @Test
    public void pickerKeyAndDigitsCommitNoStyledTextAndKeysVibrate() {
        start(0, false, EditorInfo.IME_ACTION_NONE);
        ime.fontIndex = 6; // Circled
        // -101 is the picker key. Neither it, the digit nor the space gets the font: 'a' becomes ⓐ
        // and the rest stay plain.
        keys('a', -101, '1', ' ');
        assertEquals("ⓐ1 ", text());

        // The setting is written after start, yet the next key still vibrates, so it is read on
        // each key press.
        RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", 0).edit().putBoolean("vibrate", true).commit();
        keys('b');
        // Each key vibrates for 100 ms.
        assertEquals(100, shadowOf((Vibrator) ime.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void freshAutoCapEmojiBackspaceAndDeleteKeepWholeCharacters() {
        // a fresh install has no "autocap": it stays off after every key, Enter too
        start(0, null, EditorInfo.IME_ACTION_NONE);
        // With no "autocap" saved, nothing is capitalised, neither at the start nor after Enter.
        keys('h', 'e', 'y', -4, 'y', 'o', 'u');
        assertEquals("hey\nyou", text());

        // the emoji backspace removes each emoji of each set, and only it
        keys(-99999);
        for (int tab : new int[] {R.id.emojis_tab_1_people, R.id.emojis_tab_2_nature,
                R.id.emojis_tab_3_objects, R.id.emojis_tab_4_cars, R.id.emojis_tab_5_punctuation}) {
            ime.inputRoot.findViewById(tab).performClick();
            Adapter emojis = ime.emojiGrid.getAdapter();
            for (int i = 0; i < emojis.getCount(); i++) {
                // getView with no recycled view builds each cell outside layout, so every entry is
                // reached, not only the visible ones.
                emojis.getView(i, null, ime.emojiGrid).findViewById(R.id.emojiicons).performClick();
                ime.inputRoot.findViewById(R.id.emojis_backspace).performClick();
                // This holds for surrogate-pair entries and for entries ending in U+FE0F alike.
                assertEquals("hey\nyou", text());
            }
        }
        // after a letter it removes just that letter
        ime.inputRoot.findViewById(R.id.emojis_backspace).performClick();
        // After plain text, the emoji backspace removes a single char, here 'u'.
        assertEquals("hey\nyo", text());

        // delete after a Double Struck letter or a symbol emoji removes the whole character
        ime.fancytextid.performClick();
        ime.fontIndex = 3;
        // Each Double Struck letter is a surrogate pair; delete removes both chars of 𝕓 and leaves
        // 𝕒.
        keys('a', 'b', -5);
        assertEquals("hey\nyo𝕒", text());
        // Commits a character followed by U+FE0F, two chars, directly through the connection.
        ime.getCurrentInputConnection().commitText("\u2600\uFE0F", 1);
        keys(-5);
        // One delete removes both chars.
        assertEquals("hey\nyo𝕒", text());
    }
}
