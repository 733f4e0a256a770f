/*
 * Checks two things about LanguageModel. A model read from a cursor row builds its locale from the
 * language and country codes. A round trip through a Parcel via CREATOR keeps the locale, the
 * name, the id and the recent flag.
 */
package com.garvirel.model;

import static org.junit.Assert.*;

import android.database.MatrixCursor;
import android.os.Parcel;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageModelTest {

    @Test
    public void readFromCursorAndParcelled() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"fld_language_id", "fld_language_code",
                "fld_country_code", "fld_flag", "fld_language", "fld_isRecent"});
        // The last column is 1, which must come back as isRecent true, and the id 4 must survive
        // the parcel round trip.
        cursor.addRow(new Object[]{4, "ta", "IN", "in.png", "Tamil", 1});
        cursor.moveToFirst();
        LanguageModel model = new LanguageModel(cursor);
        assertEquals(new Locale("ta", "IN"), model.getLocale());
        cursor.close();

        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the first byte that writeToParcel
        // wrote.
        parcel.setDataPosition(0);
        LanguageModel copy = LanguageModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(model.getLocale(), copy.getLocale());
        assertEquals("Tamil", copy.getLanguage());
        assertEquals(4, copy.getId());
        assertTrue(copy.isRecent());
    }
}
