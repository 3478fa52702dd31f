/*
 * Rebuilds KwaiGroupMember objects from a Parcel through their Parcel constructor; newArray
 * returns an array of the requested size holding only nulls.
 */
package i.u.h.h.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.imsdk.internal.entity.KwaiGroupMember;

public final class GroupMemberCreator implements Parcelable.Creator<KwaiGroupMember> {
    @Override
    public KwaiGroupMember createFromParcel(Parcel source) {
        return new KwaiGroupMember(source);
    }

    @Override
    public KwaiGroupMember[] newArray(int size) {
        return new KwaiGroupMember[size];
    }
}
