/*
 * Carries one word pair, and the side it was looked up from, between screens as a Parcelable.
 * writeToParcel writes urdu, english and type in that order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One dictionary word: its Tamil text (urdu), its English text and the side it was looked up
 * from (type 0 Tamil, 1 English).
 */
public class WordEntry implements Parcelable {

    /**
     * Readers such as getParcelableExtra use CREATOR to rebuild an entry; newArray only allocates
     * slots and leaves them null.
     */
    public static final Creator<WordEntry> CREATOR = new Creator<WordEntry>() {
        @Override
        public WordEntry createFromParcel(Parcel in) {
            return new WordEntry(in);
        }

        @Override
        public WordEntry[] newArray(int size) {
            return new WordEntry[size];
        }
    };
    public String urdu;
    public String english;
    public int type;

    public WordEntry(String urdu, String english, int type) {
        this.urdu = urdu;
        this.english = english;
        this.type = type;
    }

    /**
     * The read order must match writeToParcel field for field, or the strings and the int land in
     * the wrong fields.
     */
    private WordEntry(Parcel in) {
        urdu = in.readString();
        english = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(urdu);
        dest.writeString(english);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
