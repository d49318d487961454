/*
 * Checks the Decorations, Emoticons, Create and Bio screens under Robolectric through small
 * helpers. row forces a RecyclerView to lay out a given position. page finds the grid of the
 * pager's current fragment, and tapSymbol taps one of its cells. clip and shared read back what
 * was copied or shared, and background reads which drawable a button uses. Decorations wraps typed
 * text in paired prefix and suffix strings. Emoticons and Create switch pages with buttons whose
 * background marks the selected page. Create and Bio append tapped symbols to a field and then
 * copy, share or clear it, and Bio can also replace the text with a template picked from a dialog.
 */
package sysatec.chattranslate.translator.stylisttextchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sysatec.chattranslate.translator.stylisttextchat.Activity.CreateActivity;
import sysatec.chattranslate.translator.stylisttextchat.Activity.DecorationsActivity;
import sysatec.chattranslate.translator.stylisttextchat.Activity.EmoticonsActivity;
import sysatec.chattranslate.translator.stylisttextchat.Activity.InstaBioAtivity;

/** Decorations, Emoticons, Create and Bio screens. */
@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {
    /**
     * Listed in pager order: the Create test expects button p to select page p. Its 15 entries
     * match the pager count, so (p + 1) % 15 wraps from the last button to the first.
     */
    static final int[] PAGE_BUTTONS = {R.id.Star, R.id.Arrow, R.id.Astro, R.id.Bracket, R.id.Chess,
            R.id.Currency, R.id.Gender, R.id.Greek, R.id.Math, R.id.Number, R.id.Trademark,
            R.id.Happy, R.id.Sad, R.id.Romance, R.id.Angry};

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out around row i and returns that row's view. */
    static View row(RecyclerView rv, int i) {
        // scrollToPosition alone only records the target. Measuring and laying out at a fixed
        // 480×800 makes the RecyclerView bind rows around it; without this,
        // findViewHolderForAdapterPosition would return null.
        rv.scrollToPosition(i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String clip() {
        // Reads the application's clipboard service, so it sees whatever any screen copied.
        ClipboardManager cm = (ClipboardManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The text the last started chooser shares. */
    static String shared(Activity a) {
        // Share is expected to wrap an ACTION_SEND in a chooser, so the send intent is unwrapped
        // from EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    static int background(View v) {
        // getCreatedFromResId gives the resource the background was loaded from, so pressed and
        // unpressed states compare as R.drawable ids.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** The grid of the pager's current page. */
    static RecyclerView page(Activity a) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Idling first runs any pending fragment work after a page change, so the current page's
        // fragment has its view.
        idle();
        FragmentPagerAdapter ad = (FragmentPagerAdapter) pager.getAdapter();
        // The fragment returned by getItem must already have its view, since the grid is looked up
        // inside that view.
        return ad.getItem(pager.getCurrentItem()).getView().findViewById(R.id.recycler);
    }

    /** Taps cell i of the current page and returns its text. */
    static String tapSymbol(Activity a, int i) {
        View cell = row(page(a), i);
        // The cell's text is read from mainText, while the click goes to its mainLayout.
        String s = ((TextView) cell.findViewById(R.id.mainText)).getText().toString();
        cell.findViewById(R.id.mainLayout).performClick();
        return s;
    }

    @Test
    public void decorationsWrapTypedTextAndCopyAndShareARow() {
        DecorationsActivity a = Robolectric.buildActivity(DecorationsActivity.class).setup().visible().get();
        // decorate1 and decorate2 are prefix and suffix arrays of equal length, one pair per row.
        // With the input "abc", row i must show d1[i] + "abc" + d2[i], titled "Decoration " + (i +
        // 1).
        String[] d1 = a.getResources().getStringArray(R.array.decorate1);
        String[] d2 = a.getResources().getStringArray(R.array.decorate2);
        ((EditText) a.findViewById(R.id.inputText)).setText("abc");
        RecyclerView rv = a.findViewById(R.id.decRecycler);
        assertEquals(d1.length, rv.getAdapter().getItemCount());
        assertEquals(d1.length, d2.length);
        for (int i = 0; i < d1.length; i++) {
            View r = row(rv, i);
            assertEquals(d1[i] + "abc" + d2[i], ((TextView) r.findViewById(R.id.mainText)).getText().toString());
            assertEquals("Decoration " + (i + 1), ((TextView) r.findViewById(R.id.title)).getText().toString());
        }
        // Copy and share act on the row's own wrapped text, and copy also toasts "Copied...".
        View r = row(rv, 1);
        r.findViewById(R.id.copy).performClick();
        assertEquals(d1[1] + "abc" + d2[1], clip());
        assertEquals("Copied...", ShadowToast.getTextOfLatestToast());
        r.findViewById(R.id.share).performClick();
        assertEquals(d1[1] + "abc" + d2[1], shared(a));
        // Each later edit replaces the text in every row.
        ((EditText) a.findViewById(R.id.inputText)).setText("z");
        assertEquals(d1[0] + "z" + d2[0], ((TextView) row(rv, 0).findViewById(R.id.mainText)).getText().toString());
    }

    @Test
    public void emoticonsShowFourPagesThatButtonsAndSwipesSelect() {
        EmoticonsActivity a = Robolectric.buildActivity(EmoticonsActivity.class).setup().visible().get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        int[] buttons = {R.id.happy, R.id.sad, R.id.romance, R.id.angry};
        String[] first = new String[4];
        // Visiting page 0 last means every click moves the pager away from its current page,
        // starting from page 0.
        for (int p : new int[]{1, 2, 3, 0}) {
            a.findViewById(buttons[p]).performClick();
            assertEquals(p, pager.getCurrentItem());
            for (int b = 0; b < 4; b++) {
                // Exactly one button, the one for the current page, has btn_press.
                assertEquals(b == p ? R.drawable.btn_press : R.drawable.btn_unpress, background(a.findViewById(buttons[b])));
            }
            RecyclerView rv = page(a);
            assertTrue(rv.getAdapter().getItemCount() > 0);
            // The first row of each page is kept so the pages can be told apart and later compared
            // with what is copied.
            first[p] = ((TextView) row(rv, 0).findViewById(R.id.mainText)).getText().toString();
        }
        // Four different pages, not one page four times.
        assertEquals(4, new java.util.HashSet<>(java.util.Arrays.asList(first)).size());
        // A swipe (page change without a button) moves the pressed background too.
        pager.setCurrentItem(2);
        idle();
        assertEquals(R.drawable.btn_press, background(a.findViewById(R.id.romance)));
        assertEquals(R.drawable.btn_unpress, background(a.findViewById(R.id.happy)));
        // Rows copy and share their face.
        View r = row(page(a), 0);
        r.findViewById(R.id.copy).performClick();
        assertEquals(first[2], clip());
        r.findViewById(R.id.share).performClick();
        assertEquals(first[2], shared(a));
    }

    @Test
    public void createAppendsASymbolFromEveryPageAndClearsCopiesShares() {
        CreateActivity a = Robolectric.buildActivity(CreateActivity.class).setup().visible().get();
        EditText field = a.findViewById(R.id.enterText);
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Fifteen pages, one for each entry of PAGE_BUTTONS.
        assertEquals(15, pager.getAdapter().getCount());
        field.setText("Hi");
        String expected = "Hi";
        for (int p = 0; p < PAGE_BUTTONS.length; p++) {
            a.findViewById(PAGE_BUTTONS[p]).performClick();
            assertEquals(p, pager.getCurrentItem());
            assertEquals(R.drawable.btn_press, background(a.findViewById(PAGE_BUTTONS[p])));
            assertEquals(R.drawable.btn_unpress, background(a.findViewById(PAGE_BUTTONS[(p + 1) % 15])));
            assertTrue("page " + p + " is empty", page(a).getAdapter().getItemCount() > 0);
            // Each page contributes its first cell to the field. Per the assertion below, "Hi"
            // becomes "Hi★" after the Star page and "Hi★↕" after the Arrow page.
            expected += tapSymbol(a, 0);
            assertEquals(expected, field.getText().toString());
        }
        // Arrow page (index 1) starts with an arrow; Greek page (index 7) with alpha.
        assertEquals("Hi★↕", expected.substring(0, 4));
        assertTrue(expected.contains("Α"));
        a.findViewById(R.id.copy).performClick();
        assertEquals(expected, clip());
        assertEquals("Copied...", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.share).performClick();
        assertEquals(expected, shared(a));
        a.findViewById(R.id.clear).performClick();
        assertEquals("", field.getText().toString());
        // After clearing, a pick starts a fresh text; typed text stays before later picks.
        String s = tapSymbol(a, 1);
        field.append("x");
        assertEquals(s + "x" + tapSymbol(a, 2), field.getText().toString());
    }

    @Test
    public void bioAppendsSymbolsAndATemplateReplacesTheText() {
        InstaBioAtivity a = Robolectric.buildActivity(InstaBioAtivity.class).setup().visible().get();
        EditText field = a.findViewById(R.id.enterText);
        a.findViewById(R.id.Arrow).performClick();
        // The field must hold the Arrow cell followed by the Greek cell, with no separator between
        // them.
        String arrow = tapSymbol(a, 3);
        a.findViewById(R.id.Greek).performClick();
        String greek = tapSymbol(a, 1);
        assertEquals(arrow + greek, field.getText().toString());
        assertEquals("Β", greek);

        a.findViewById(R.id.templates).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The dialog holds sixteen text views, bio1 to bio16, found by name with getIdentifier.
        // None of them may be empty.
        for (int i = 1; i <= 16; i++) {
            int id = a.getResources().getIdentifier("bio" + i, "id", a.getPackageName());
            assertFalse("bio" + i + " is empty", ((TextView) d.findViewById(id)).getText().toString().isEmpty());
        }
        TextView bio = d.findViewById(R.id.bio16);
        // Tapping a template closes the dialog and replaces the field text with the template.
        bio.performClick();
        assertFalse(d.isShowing());
        String text = bio.getText().toString();
        assertEquals(text, field.getText().toString());
        // Later picks follow the template.
        a.findViewById(R.id.Star).performClick();
        text += tapSymbol(a, 0);
        assertEquals(text, field.getText().toString());
        a.findViewById(R.id.copy).performClick();
        assertEquals(text, clip());
        assertEquals("Copied...", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.share).performClick();
        assertEquals(text, shared(a));
        a.findViewById(R.id.clear).performClick();
        assertEquals("", field.getText().toString());
    }
}
