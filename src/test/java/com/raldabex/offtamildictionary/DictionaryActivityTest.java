/*
 * Drives DictionaryActivity in both search directions. open starts the activity with a FROM extra
 * and keeps its result list. assertShown polls until the rows laid out match the expected words.
 * tap clicks a row and returns the WordEntry sent to WordDetailActivity. The third test nulls the
 * shared records to check the default title and the empty list.
 */
package com.raldabex.offtamildictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.model.WordEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Both search directions, opened as MainActivity opens them; tall enough to show the rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class DictionaryActivityTest {
    private DictionaryActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.loadDictionary();
    }

    @Test
    public void englishPrefixListsItsWordsAndOpensOne() throws Exception {
        open("ENG");
        EditText field = activity.findViewById(R.id.et_eng_search);
        field.setText("Bo");
        assertShown(R.id.tv_eng, "boat", "book");
        // Row index 1 is the second word in the order just asserted; false requires the URDU extra
        // to be false for the English direction.
        WordEntry word = tap(1, false);
        assertEquals("book", word.english);
        // Clearing the field hides the list rather than showing every word.
        field.setText("");
        assertEquals(View.INVISIBLE, list.getVisibility());
    }

    @Test
    public void tamilKeyboardTypesFiltersAndOpensOne() throws Exception {
        open("TAM");
        View field = activity.findViewById(R.id.et_other_search);
        View keyboard = activity.findViewById(R.id.inapp_keyboard);
        field.performClick();
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        String[] startingWithA = {"அம்பு", "அப்பா", "அரசன்", "அம்மா"};
        keyboard.findViewById(R.id.key_btn_22).performClick();
        assertShown(R.id.tv_urdu, startingWithA);
        // A second key narrows the four words down to the two that match both keys typed.
        keyboard.findViewById(R.id.key_btn_29).performClick();
        assertShown(R.id.tv_urdu, "அம்பு", "அம்மா");
        assertEquals("mother", tap(1, true).english);

        // One delete brings back the wider match, so filtering reruns on every edit, not only when
        // the text grows.
        keyboard.findViewById(R.id.key_btn_del).performClick();
        assertShown(R.id.tv_urdu, startingWithA);
        keyboard.findViewById(R.id.key_btn_del).performClick();
        assertEquals("", ((TextView) field).getText().toString());
        TestSupport.idleFor(700);
        assertEquals(View.INVISIBLE, list.getVisibility());

        // The first Back closes the open keyboard and keeps the activity running; the second Back
        // finishes it.
        activity.onBackPressed();
        assertEquals(View.GONE, keyboard.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutExtrasOrRecordsItSearchesEnglishAndListsNothing() throws Exception {
        // Saved here and restored in finally, because records is static state that the other tests
        // also read.
        ArrayList<WordEntry> records = AppConstants.records;
        AppConstants.records = null;
        try {
            // An Intent without a FROM extra; the title assertion shows that it falls back to
            // English to Tamil.
            activity = Robolectric.buildActivity(DictionaryActivity.class, new Intent()).setup().get();
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            assertEquals("English To Tamil", toolbar.getTitle().toString());
            ((EditText) activity.findViewById(R.id.et_eng_search)).setText("Bo");
            // The real sleep gives work running off the main thread time to finish, and idleFor
            // then runs whatever that work posted.
            Thread.sleep(300);
            TestSupport.idleFor(800);
            list = activity.findViewById(R.id.lv_records);
            assertEquals(0, list.getAdapter().getCount());
            assertEquals(View.INVISIBLE, list.getVisibility());
        } finally {
            AppConstants.records = records;
        }
    }

    private void open(String from) {
        Intent intent = new Intent().putExtra("FROM", from);
        activity = Robolectric.buildActivity(DictionaryActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.lv_records);
        TestSupport.idleFor(1000);
    }

    /** Waits for the filter thread's result, then reads the rows laid out. */
    private void assertShown(int textId, String... expected) throws Exception {
        List<String> words = null;
        // Tries up to 100 times, each with 10 ms of real sleep and 50 ms of looper idling, and
        // stops as soon as the rows match; the final assertEquals reports the rows last read.
        for (int n = 0; n < 100 && !Arrays.asList(expected).equals(words); n++) {
            Thread.sleep(10);
            TestSupport.idleFor(50);
            words = new ArrayList<>();
            // A list that is not shown counts as having no rows, so expecting any rows also checks
            // that the list is visible.
            for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
                words.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
            }
        }
        assertEquals(Arrays.asList(expected), words);
    }

    private WordEntry tap(int row, boolean urdu) {
        list.getChildAt(row).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default is the opposite of the expected value, so a missing URDU extra fails the
        // check.
        assertEquals(urdu, next.getBooleanExtra("URDU", !urdu));
        return next.getParcelableExtra("WORD");
    }
}
