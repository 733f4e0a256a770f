/*
 * Tests the word screen against the loaded dictionary. open builds an intent carrying the entry as
 * WORD and the language flag as URDU. The test checks the shown word and meaning, the history
 * record made on opening, the favorite button toggling both the favorites table and its own label,
 * and the clipboard text. Opening the same entry again from the Tamil side swaps the word and
 * meaning and leaves a single history entry.
 */
package com.raldabex.offtamildictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import app.model.WordEntry;

import com.raldabex.helper.WordDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordDetailActivityTest {

    /**
     * Public so that TextToSpeechManagerTest can build the same screen; URDU false puts the
     * English word in the title and the Tamil word as the meaning.
     */
    public static WordDetailActivity open(WordEntry entry, boolean urdu) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordDetailActivity.class)
                .putExtra("URDU", urdu).putExtra("WORD", entry);
        return Robolectric.buildActivity(WordDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsRecordsFavoritesAndCopiesTheWord() throws Exception {
        TestSupport.loadDictionary();
        WordDatabase db = WordDatabase.getInstance();
        WordEntry entry = AppConstants.records.get(3);
        WordDetailActivity a = open(entry, false);
        assertEquals(entry.english, a.tvWord.getText().toString());
        assertEquals(entry.urdu, a.tvMeaning.getText().toString());
        // Opening the screen alone writes a history record; opened from the English side, its type
        // is 1.
        assertEquals(1, db.getRecords("history").get(0).type);

        // The button toggles: the first click adds the entry and changes the label to remove, and
        // the second click removes it and restores the add label.
        a.btnFavorite.performClick();
        assertEquals(entry.english, db.getRecords("favorites").get(0).english);
        assertEquals(a.getString(R.string.remove_favorite), a.btnFavorite.getText().toString());
        a.btnFavorite.performClick();
        assertTrue(db.getRecords("favorites").isEmpty());
        assertEquals(a.getString(R.string.add_favorite), a.btnFavorite.getText().toString());

        a.btnCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the English word and the Tamil word joined by " : ".
        assertEquals(entry.english + " : " + entry.urdu, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Opened again from the Tamil side: the Tamil word shows, and the history keeps one entry of type 0.
        a = open(AppConstants.records.get(3), true);
        // With URDU true, the title shows the Tamil word.
        assertEquals(entry.urdu, a.tvWord.getText().toString());
        List<WordEntry> history = db.getRecords("history");
        assertEquals(1, history.size());
        assertEquals(0, history.get(0).type);
    }
}
