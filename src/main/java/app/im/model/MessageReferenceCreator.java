/*
 * Parcelable creator that rebuilds Reminder objects through their Parcel constructor and allocates
 * Reminder arrays; Reminder.CREATOR uses it.
 */
package app.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class MessageReferenceCreator implements Parcelable.Creator<Reminder> {

    @Override
    public Reminder createFromParcel(Parcel in) {
        return new Reminder(in);
    }

    @Override
    public Reminder[] newArray(int size) {
        return new Reminder[size];
    }
}
