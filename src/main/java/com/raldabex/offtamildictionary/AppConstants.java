package com.raldabex.offtamildictionary;

import app.model.WordEntry;

import java.util.ArrayList;

/**
 * Shared values: the daily alarm's request code, and the dictionary WordDatabase.loadDictionary
 * fills.
 */
public class AppConstants {
    public static final int alarmId = 2025;
    public static ArrayList<WordEntry> records = new ArrayList<>();
}
