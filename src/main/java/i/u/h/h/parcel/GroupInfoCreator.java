/*
 * Rebuilds KwaiGroupInfo objects from a Parcel through their Parcel constructor, as Android's
 * Parcelable.Creator contract requires; newArray returns an array of nulls of the given size.
 */
package i.u.h.h.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.imsdk.internal.entity.KwaiGroupInfo;

public final class GroupInfoCreator implements Parcelable.Creator<KwaiGroupInfo> {
    @Override
    public KwaiGroupInfo createFromParcel(Parcel source) {
        return new KwaiGroupInfo(source);
    }

    @Override
    public KwaiGroupInfo[] newArray(int size) {
        return new KwaiGroupInfo[size];
    }
}
