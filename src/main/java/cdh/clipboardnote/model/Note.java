/*
 * A note with an optional title, its content and a creation time in milliseconds. It can travel as
 * a Parcel or be serialized, and it can format a time for display.
 */
package cdh.clipboardnote.model;

import android.os.Parcel;
import android.os.Parcelable;

import cdh.clipboardnote.Util.DateUtil;

import java.io.Serializable;

public class Note implements Parcelable,Serializable {
    public String title;
    public String content;
    public long created_at;

    public Note() {
    }

    public Note(String content, long created_at) {
        this.content = content;
        this.created_at = created_at;
    }

    public Note(String title, String content, long created_at) {
        this.title = title;
        this.content = content;
        this.created_at = created_at;
    }

    /**
     * Uses the argument, not the field. Under one day's difference it gives relative minutes or
     * hours plus the time; otherwise it gives the date and time.
     */
    public String convertLongToStringTimestamp(long created_at) {
        long diff = DateUtil.getDiffDayAbs(created_at);
        if(diff < 1){
            return DateUtil.getDiffMinOrHour(created_at) + " " + DateUtil.getStringDate(created_at,DateUtil.timeFormat);
        }else {
            return DateUtil.getStringDate(created_at, DateUtil.dateTimeFormat);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order (title, content, created_at) must match readFromParcel exactly, or the
        // fields get mixed up.
        parcel.writeString(title);
        parcel.writeString(content);
        parcel.writeLong(created_at);
    }

    public Note(Parcel parcel){
        readFromParcel(parcel);
    }

    private void readFromParcel(Parcel parcel){
        title = parcel.readString();
        content = parcel.readString();
        created_at = parcel.readLong();
    }

    /**
     * Parcelable needs the public static CREATOR field to rebuild notes from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Note createFromParcel(Parcel in) {
            return new Note(in);
        }

        public Note[] newArray(int size) {
            return new Note[size];
        }
    };

    /**
     * The check flag is never written to a Parcel, so a copy built from a Parcel always starts
     * unchecked.
     */
    public boolean is_checked = false;
}
