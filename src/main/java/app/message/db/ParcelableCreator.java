/*
 * Parcelable creator that rebuilds ChatMessage objects through their Parcel constructor and
 * allocates ChatMessage arrays.
 */
package app.message.db;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator<ChatMessage> {

    @Override
    public ChatMessage createFromParcel(Parcel in) {
        return new ChatMessage(in);
    }

    @Override
    public ChatMessage[] newArray(int size) {
        return new ChatMessage[size];
    }
}
