/*
 * Tests the thesaurus screen (index 0) against the loaded dictionary and holds the helpers open,
 * row and tap that RecordsTest also uses. open builds MainActivity, calls the click handler for
 * the index, and builds MultiActivity from the intent that MainActivity started. row reads the
 * visible text of a list row, and tap clicks a row view and returns the intent it started. The
 * test checks the word and side-index lists, a jump by letter, a tap, and the language switch.
 */
package com.raldabex.offtamildictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.model.WordEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The thesaurus opened from the main screen: the words, the side index, the switch, a tap. */
@RunWith(RobolectricTestRunner.class)
public class ThesaurusTest {

    /**
     * Index 0 opens the thesaurus, 1 the favorites, and any other value the recent list.
     */
    static MultiActivity open(int index) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (index == 0) main.thesaurusOnClick(null);
        else if (index == 1) main.favoritesOnClick(null);
        else main.recentOnClick(null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        MultiActivity multi = Robolectric.buildActivity(MultiActivity.class, intent).setup().get();
        // Lets whatever the screen queued on the main looper during setup run before the caller
        // reads its lists.
        TestSupport.idleFor(100);
        return multi;
    }

    static String row(ListView list, int position) {
        // Builds a new row view from the adapter instead of reading an on-screen child, so rows
        // outside the visible area can be read as well.
        View v = list.getAdapter().getView(position, null, list);
        // Side-index rows are plain TextViews; word rows hold tv_urdu and tv_eng, and whichever is
        // visible is read.
        TextView t = v instanceof TextView ? (TextView) v : v.findViewById(R.id.tv_urdu);
        return (t.getVisibility() == View.VISIBLE ? t : (TextView) v.findViewById(R.id.tv_eng)).getText().toString();
    }

    static Intent tap(MultiActivity multi, ListView list, int position) {
        // Clicks the row view itself, so this relies on a click listener set on the row; the
        // list's item click listener does not fire this way.
        list.getAdapter().getView(position, null, list).performClick();
        return shadowOf(multi).getNextStartedActivity();
    }

    @Test
    public void browsesBothLanguagesAndOpensAWord() throws Exception {
        TestSupport.loadDictionary();
        MultiActivity multi = open(0);
        ListView words = multi.findViewById(R.id.lv_records);
        ListView side = multi.findViewById(R.id.lv_side_index);
        // In English mode the list holds every entry of AppConstants.records.
        int n = AppConstants.records.size();
        assertEquals(n, words.getCount());
        assertEquals("air", row(words, 0));
        assertEquals("ant", row(words, 1));
        assertEquals("year", row(words, n - 1));
        assertEquals("A", row(side, 0));
        assertEquals("B", row(side, 1));
        assertEquals("Y", row(side, side.getCount() - 1));

        // Side-index position 3 is D; the click moves the word list so that its first visible row
        // is the first D word.
        side.getAdapter().getView(3, null, side).performClick(); // D
        TestSupport.idleFor(100);
        assertEquals("day", row(words, words.getFirstVisiblePosition()));

        // Position 2 in English order is apple, and English mode sends URDU as false.
        Intent detail = tap(multi, words, 2);
        assertEquals(WordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("apple", ((WordEntry) detail.getParcelableExtra("WORD")).english);
        assertEquals(false, detail.getBooleanExtra("URDU", true));

        // After the switch the list keeps the same count but shows Tamil words; the first row maps
        // to father and sends URDU as true.
        multi.switchLang.performClick();
        TestSupport.idleFor(100);
        assertEquals(n, words.getCount());
        assertEquals("அப்பா", row(words, 0));
        detail = tap(multi, words, 0);
        assertEquals("father", ((WordEntry) detail.getParcelableExtra("WORD")).english);
        assertTrue(detail.getBooleanExtra("URDU", false));
    }
}
