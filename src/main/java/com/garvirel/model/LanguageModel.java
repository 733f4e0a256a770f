/*
 * Holds one language entry (id, language and country codes, flag, display name and a recent flag)
 * plus a Locale built from the two codes. Instances are filled from a database Cursor row, from a
 * Parcel or by copying another instance. The Cursor constructor and initializeLocale derive the
 * Locale. The Parcel constructor and writeToParcel must handle the fields in the same order.
 */
package com.garvirel.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class LanguageModel implements Parcelable {

    /**
     * Rebuilds instances through the private Parcel constructor; newArray returns an array of
     * nulls for the caller to fill.
     */
    public static final Creator<LanguageModel> CREATOR = new Creator<LanguageModel>() {
        @Override
        public LanguageModel createFromParcel(Parcel in) {
            return new LanguageModel(in);
        }

        @Override
        public LanguageModel[] newArray(int size) {
            return new LanguageModel[size];
        }
    };
    private String country_code;
    private String language_code;
    private Locale locale;
    private String flag;
    private String language;
    private boolean isRecent = false;
    private int id;


    public LanguageModel() {
    }

    /**
     * isRecent is not copied and stays false. The Locale reference is shared, not rebuilt from the
     * codes.
     */
    public LanguageModel(LanguageModel model) {
        this.id = model.getId();
        this.language_code = model.getLanguageCode();
        this.country_code = model.getCountryCode();
        this.flag = model.getFlag();
        this.language = model.getLanguage();
        this.locale = model.getLocale();

    }


    /**
     * Reads only the cursor's current row. Column names must match the query, because a missing
     * column gives index -1.
     */
    public LanguageModel(Cursor cursor) {

        this.id = cursor.getInt(cursor.getColumnIndex("fld_language_id"));
        this.language_code = cursor.getString(cursor.getColumnIndex("fld_language_code"));
        this.country_code = cursor.getString(cursor.getColumnIndex("fld_country_code"));
        this.flag = cursor.getString(cursor.getColumnIndex("fld_flag"));
        this.language = cursor.getString(cursor.getColumnIndex("fld_language"));
        // Any nonzero value counts as recent, so 2 gives true just as 1 does.
        int isRecentInt = cursor.getInt(cursor.getColumnIndex("fld_isRecent"));
        // Must come after both codes are read, since the Locale is built from them.
        initializeLocale();
        this.isRecent = isRecentInt != 0;

    }


    /**
     * Reads id, language code, country code, flag, language, locale and recent flag, which is the
     * order writeToParcel writes them. Changing only one side shifts every later field.
     */
    private LanguageModel(Parcel in) {
        id = in.readInt();
        language_code = in.readString();
        country_code = in.readString();
        flag = in.readString();
        language = in.readString();
        // Locale is Serializable, so it travels whole instead of being rebuilt from the codes.
        locale = (Locale) in.readSerializable();
        // Only 1 reads as true, which matches the 1 or 0 written below.
        isRecent = in.readInt() == 1;


    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(language_code);
        dest.writeString(country_code);
        dest.writeString(flag);
        dest.writeString(language);
        dest.writeSerializable(locale);
        dest.writeInt(isRecent ? 1 : 0);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCountryCode() {
        return this.country_code;
    }

    public String getFlag() {
        return this.flag;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Gives the flag as 1 or 0, the same encoding the parcel uses.
     */
    public int getIsRecent() {
        return this.isRecent ? 1 : 0;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getLanguageCode() {
        return this.language_code;
    }

    public Locale getLocale() {
        return this.locale;
    }

    /**
     * The setters do not refresh the Locale, so call this again after changing either code. A null
     * code makes the Locale constructor throw NullPointerException.
     */
    public void initializeLocale() {
        this.locale = new Locale(this.language_code, this.country_code);
    }

    public boolean isRecent() {
        return this.isRecent;
    }

    public void setCountryCode(String country_code) {
        this.country_code = country_code;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguageCode(String language_code) {
        this.language_code = language_code;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void setRecent(boolean isRecent) {
        this.isRecent = isRecent;
    }


    /**
     * Overwrites every field from model but takes isRecent from the argument, unlike the copy
     * constructor.
     */
    public void copy(LanguageModel model, boolean isRecent) {
        this.id = model.getId();
        this.language_code = model.getLanguageCode();
        this.country_code = model.getCountryCode();
        this.flag = model.getFlag();
        this.language = model.getLanguage();
        this.locale = model.getLocale();
        this.isRecent = isRecent;

    }

}
