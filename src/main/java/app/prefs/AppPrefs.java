/*
 * Lazily created single wrapper over a private preferences file; building it calls
 * Global.getInstance(), which must already return a Context. Reads hand back the given default
 * when a key is absent. Each put writes through one shared editor and calls commit, which saves
 * before returning.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.raldabex.offtamildictionary.Global;

public class AppPrefs {
    private static AppPrefs instance;
    private SharedPreferences prefs = Global.getInstance().getSharedPreferences("OffHindiDictionaryPref", Context.MODE_PRIVATE);
    private SharedPreferences.Editor editor = prefs.edit();

    private AppPrefs() {

    }

    public static AppPrefs getInstance() {
        if (instance == null)
            instance = new AppPrefs();
        return instance;
    }

    public int getInt(String name, int defValue) {
        return prefs.getInt(name, defValue);
    }

    public boolean getBoolean(String name, boolean defValue) {
        return prefs.getBoolean(name, defValue);
    }

    public void putInt(String name, int value) {
        editor.putInt(name, value);
        editor.commit();
    }

    public void putBoolean(String name, boolean value) {
        editor.putBoolean(name, value);
        editor.commit();
    }
}
