package com.raldabex.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.WordEntry;

import com.raldabex.offtamildictionary.AppConstants;
import com.raldabex.offtamildictionary.Global;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeSet;

/**
 * The dictionary, read from the dictionary asset into AppConstants.records, with the first letters
 * the thesaurus indexes; and the "history" and "favorites" tables of looked-up words.
 */
public class WordDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "dictionary.db";
    private static final String DICTIONARY_ASSET = "dictionary.txt";
    private static WordDatabase instance;
    private final Context context;
    private ArrayList<String> englishIndex = new ArrayList<>();
    private ArrayList<String> tamilIndex = new ArrayList<>();

    private WordDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    /**
     * Global.getInstance() must already exist when the first WordDatabase is created.
     */
    public static WordDatabase getInstance() {
        if (instance == null) {
            instance = new WordDatabase(Global.getInstance());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[]{"history", "favorites"}) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " urdu TEXT NOT NULL, english TEXT NOT NULL, type INTEGER NOT NULL)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Replaces AppConstants.records with the asset's lines, each an English word, a tab and its
     * Tamil meaning. Lines without both parts are skipped.
     */
    public void loadDictionary() throws IOException {
        ArrayList<WordEntry> words = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(DICTIONARY_ASSET), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\t");
                if (parts.length == 2 && !parts[0].trim().isEmpty() && !parts[1].trim().isEmpty()) {
                    words.add(new WordEntry(parts[1].trim(), parts[0].trim(), 1));
                }
            }
        }
        AppConstants.records = words;
    }

    /**
     * Collects the first letters of the English and of the Tamil words, each set sorted.
     */
    public void loadIndex() {
        TreeSet<String> english = new TreeSet<>();
        TreeSet<String> tamil = new TreeSet<>();
        for (WordEntry entry : AppConstants.records) {
            english.add(indexLetter(entry.english));
            tamil.add(indexLetter(entry.urdu));
        }
        englishIndex = new ArrayList<>(english);
        tamilIndex = new ArrayList<>(tamil);
    }

    public ArrayList<String> getIndex(boolean tamil) {
        return tamil ? tamilIndex : englishIndex;
    }

    /**
     * The letter a word is indexed under: its first character, upper-cased for English.
     */
    public static String indexLetter(String word) {
        return word.substring(0, 1).toUpperCase(Locale.ENGLISH);
    }

    /**
     * The dictionary word at index, or null outside the list.
     */
    public WordEntry getWord(int index) {
        if (index < 0 || index >= AppConstants.records.size()) {
            return null;
        }
        return AppConstants.records.get(index);
    }

    /**
     * The table's words, newest first.
     */
    public ArrayList<WordEntry> getRecords(String table) {
        ArrayList<WordEntry> records = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"urdu", "english", "type"},
                null, null, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                records.add(new WordEntry(cursor.getString(0), cursor.getString(1), cursor.getInt(2)));
            }
        }
        return records;
    }

    /**
     * Adds the word as the table's newest; a word already there moves up instead of being listed
     * twice.
     */
    public void addRecord(String table, WordEntry entry) {
        removeRecord(table, entry);
        ContentValues values = new ContentValues();
        values.put("urdu", entry.urdu);
        values.put("english", entry.english);
        values.put("type", entry.type);
        getWritableDatabase().insert(table, null, values);
    }

    public void removeRecord(String table, WordEntry entry) {
        getWritableDatabase().delete(table, "urdu = ? AND english = ?", new String[]{entry.urdu, entry.english});
    }

    public boolean hasRecord(String table, WordEntry entry) {
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"id"},
                "urdu = ? AND english = ?", new String[]{entry.urdu, entry.english}, null, null, null)) {
            return cursor.getCount() > 0;
        }
    }

    public void clearHistory() {
        getWritableDatabase().delete("history", null, null);
    }
}
