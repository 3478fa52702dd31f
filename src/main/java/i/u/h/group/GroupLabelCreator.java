/*
 * Rebuilds GroupLabel objects from a Parcel, so labels can travel through Android Parcelable
 * transfers.
 */
package i.u.h.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.imsdk.group.GroupLabel;

public final class GroupLabelCreator implements Parcelable.Creator<GroupLabel> {
    @Override
    public GroupLabel createFromParcel(Parcel source) {
        // Delegates all field reading to GroupLabel's Parcel constructor, so the read order lives
        // there.
        return new GroupLabel(source);
    }

    @Override
    public GroupLabel[] newArray(int size) {
        // The returned array holds size null slots.
        return new GroupLabel[size];
    }
}
