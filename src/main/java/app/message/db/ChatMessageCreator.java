package app.message.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ChatMessage snapshot from a parcel.
 */
public final class ChatMessageCreator implements Parcelable.Creator<ChatMessage> {
    @Override
    public ChatMessage createFromParcel(Parcel source) {
        return new ChatMessage(source);
    }

    @Override
    public ChatMessage[] newArray(int size) {
        return new ChatMessage[size];
    }
}
