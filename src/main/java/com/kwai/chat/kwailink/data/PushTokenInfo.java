package com.kwai.chat.kwailink.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push token of one push channel, sent to the server with each keep-alive so pushes can reach the
 * device while the link is down. {@code type} is the token level, {@code isPassthrough} asks the
 * server to refresh it.
 */
public class PushTokenInfo implements Parcelable {

    public int type;
    public String token;
    public boolean isPassthrough;

    public PushTokenInfo() {
    }

    public PushTokenInfo(int type, String token, boolean isPassthrough) {
        this.type = type;
        this.token = token;
        this.isPassthrough = isPassthrough;
    }

    protected PushTokenInfo(Parcel in) {
        type = in.readInt();
        token = in.readString();
        isPassthrough = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(token);
        dest.writeInt(isPassthrough ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushTokenInfo> CREATOR = new Creator<PushTokenInfo>() {
        @Override
        public PushTokenInfo createFromParcel(Parcel in) {
            return new PushTokenInfo(in);
        }

        @Override
        public PushTokenInfo[] newArray(int size) {
            return new PushTokenInfo[size];
        }
    };
}
