/*
 * Checks the Favorites and Recent screens, which MultiActivity shows when opened from the main
 * screen with index 1 or 2 through ThesaurusTest.open. Each test starts from reset singletons, so
 * records added in one test never reach the next. listsAndOpens seeds two entries into a named
 * table before opening, then checks the row order and what each tap sends to WordDetailActivity.
 * The history test reuses that screen to drive the clear-history dialog through a cancel and then
 * a confirm.
 */
package com.raldabex.offtamildictionary;

import static com.raldabex.offtamildictionary.ThesaurusTest.open;
import static com.raldabex.offtamildictionary.ThesaurusTest.row;
import static com.raldabex.offtamildictionary.ThesaurusTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.model.WordEntry;

import com.raldabex.helper.WordDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Favorites (F_INDEX 1) and Recent (F_INDEX 2): the list, the empty text, a tap, the clearing. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Before
    public void setUp() throws Exception {
        // WordDatabase and AppPrefs keep static instances; clearing them is what makes the
        // favorites and history tables start empty here.
        TestSupport.resetSingletons();
    }

    /**
     * Records are added before open, because the screen reads the table while it is being built.
     */
    private MultiActivity listsAndOpens(int index, String table) throws Exception {
        WordDatabase.getInstance().addRecord(table, new WordEntry("பூனை", "cat", 1));
        WordDatabase.getInstance().addRecord(table, new WordEntry("நாய்", "dog", 0));
        MultiActivity multi = open(index);
        ListView list = multi.findViewById(R.id.lv_records);
        assertEquals(2, list.getCount());
        // The dog entry, added second, shows in row 0, so the newest record comes first; row 0
        // shows its Tamil text and row 1 its English text, which follows the entries' types 0 and
        // 1.
        assertEquals("நாய்", row(list, 0));
        assertEquals("cat", row(list, 1));
        for (int i = 0; i < 2; i++) {
            Intent detail = tap(multi, list, i);
            assertEquals(WordDetailActivity.class.getName(), detail.getComponent().getClassName());
            // Taps follow the displayed order: position 0 carries the dog entry, not the first one
            // added.
            assertEquals(i == 0 ? "dog" : "cat", ((WordEntry) detail.getParcelableExtra("WORD")).english);
            // The default passed is the opposite of the expected value, so a missing URDU extra
            // fails the check; type 0 gives true and type 1 gives false.
            assertEquals(i == 0, detail.getBooleanExtra("URDU", i != 0));
        }
        return multi;
    }

    @Test
    public void favoritesListAndOpen() throws Exception {
        listsAndOpens(1, "favorites");
    }

    @Test
    public void emptyScreensShowTheirText() throws Exception {
        // Both screens use the same tv_no_favorite view and differ only in the string it holds.
        for (int index = 1; index <= 2; index++) {
            MultiActivity multi = open(index);
            TextView empty = multi.findViewById(R.id.tv_no_favorite);
            assertEquals(View.VISIBLE, empty.getVisibility());
            assertEquals(multi.getString(index == 1 ? R.string.no_favorite : R.string.no_history), empty.getText());
            assertEquals(View.GONE, multi.findViewById(R.id.lv_records).getVisibility());
            // With no records, the toolbar offers no delete action.
            assertNull(multi.mToolbar.getMenu().findItem(R.id.action_delete));
        }
    }

    @Test
    public void historyListsOpensAndClears() throws Exception {
        MultiActivity multi = listsAndOpens(2, "history");
        // Cancel comes first: it leaves both records, so the delete action must still be there for
        // the confirm round, which empties the table.
        for (int which : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            assertNotNull(multi.mToolbar.getMenu().findItem(R.id.action_delete));
            multi.mToolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(multi.getString(R.string.clear_history_warning),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText());
            dialog.getButton(which).performClick();
            // Lets work queued on the main looper by the button click run before the table is
            // read.
            TestSupport.idleFor(100);
            assertEquals(which == DialogInterface.BUTTON_NEGATIVE ? 2 : 0,
                    WordDatabase.getInstance().getRecords("history").size());
        }
        // After the table is cleared, the screen switches to its empty state, drops the delete
        // action and shows the cleared toast.
        assertEquals(View.VISIBLE, multi.findViewById(R.id.tv_no_favorite).getVisibility());
        assertNull(multi.mToolbar.getMenu().findItem(R.id.action_delete));
        assertEquals(multi.getString(R.string.history_cleared), ShadowToast.getTextOfLatestToast());
    }
}
