/*
 * Parcelable creator for ReminderList that rebuilds lists through the Parcel constructor and
 * allocates typed arrays; used as ReminderList.CREATOR.
 */
package app.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReminderCreator implements Parcelable.Creator<ReminderList> {

    @Override
    public ReminderList createFromParcel(Parcel parcel) {
        return new ReminderList(parcel);
    }

    @Override
    public ReminderList[] newArray(int size) {
        return new ReminderList[size];
    }
}
