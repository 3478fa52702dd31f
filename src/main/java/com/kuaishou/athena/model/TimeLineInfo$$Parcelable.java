/*
 * Adapts TimeLineInfo to Android's Parcelable through the Parceler library. The wrapper holds one
 * instance, and writeToParcel starts a fresh IdentityCollection and delegates to the static write.
 * The registered creator is expected to rebuild the object through read. write and read share one
 * layout: an identity int followed by isSelect, desc and timepoint, so their field order must stay
 * in step. The identity map lets an instance seen earlier in the same parcel be written as just
 * its id and restored as the same object.
 */
package com.kuaishou.athena.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.podcast.model.TimeLineInfoParcelableCreator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TimeLineInfo$$Parcelable
        implements Parcelable, ParcelWrapper<com.kuaishou.athena.model.TimeLineInfo> {

    public com.kuaishou.athena.model.TimeLineInfo timeLineInfo;

    public TimeLineInfo$$Parcelable(com.kuaishou.athena.model.TimeLineInfo timeLineInfo) {
        this.timeLineInfo = timeLineInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new map for each top-level write means identities are shared only within this one
        // parcel.
        write(timeLineInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(com.kuaishou.athena.model.TimeLineInfo timeLineInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written; any other value is a back-reference
        // id, and nothing follows it.
        int identity = identityMap.getKey(timeLineInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(timeLineInfo));
            // Booleans go out as 1 or 0; read treats only 1 as true.
            parcel.writeInt(timeLineInfo.isSelect ? 1 : 0);
            parcel.writeString(timeLineInfo.desc);
            parcel.writeLong(timeLineInfo.timepoint);
        }
    }

    @Override
    public com.kuaishou.athena.model.TimeLineInfo getParcel() {
        return timeLineInfo;
    }

    public static final Parcelable.Creator<TimeLineInfo$$Parcelable> CREATOR = new TimeLineInfoParcelableCreator();


    public static com.kuaishou.athena.model.TimeLineInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.kuaishou.athena.model.TimeLineInfo) identityMap.get(identity);
        }
        // The new object is registered under a reserved slot before its fields are read, so a
        // nested reference back to it shows up as reserved instead of recursing.
        int reservation = identityMap.reserve();
        com.kuaishou.athena.model.TimeLineInfo timeLineInfo = new com.kuaishou.athena.model.TimeLineInfo();
        identityMap.put(reservation, timeLineInfo);
        timeLineInfo.isSelect = parcel.readInt() == 1;
        timeLineInfo.desc = parcel.readString();
        timeLineInfo.timepoint = parcel.readLong();
        // Re-registering under the identity from the stream lets later back-references in the same
        // parcel resolve to this instance.
        identityMap.put(identity, timeLineInfo);
        return timeLineInfo;
    }
}
