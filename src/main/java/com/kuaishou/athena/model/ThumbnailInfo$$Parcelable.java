/*
 * Wraps a ThumbnailInfo for passing through a Parcel, writing height, color, width, the gif flag,
 * summary and then the CDNUrl list, all after an integer identity key. The list elements are
 * handed to CDNUrl$$Parcelable with the same IdentityCollection, so a repeated CDNUrl object is
 * written once. read rebuilds the fields in exactly this order; height comes before width on both
 * sides.
 */
package com.kuaishou.athena.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.podcast.model.ThumbnailInfoParcelableCreator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ThumbnailInfo$$Parcelable implements Parcelable, ParcelWrapper<com.kuaishou.athena.model.ThumbnailInfo> {
    public com.kuaishou.athena.model.ThumbnailInfo thumbnailInfo$$0;

    public static final Parcelable.Creator<ThumbnailInfo$$Parcelable> CREATOR = new ThumbnailInfoParcelableCreator();
    
    public ThumbnailInfo$$Parcelable(com.kuaishou.athena.model.ThumbnailInfo thumbnailInfo$$2) {
        this.thumbnailInfo$$0 = thumbnailInfo$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        IdentityCollection identityMap$$Parcel = new IdentityCollection();
        write(thumbnailInfo$$0, parcel$$0, flags, identityMap$$Parcel);
    }

    public static void write(com.kuaishou.athena.model.ThumbnailInfo thumbnailInfo$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$Parcel) {
        // Writes just the key and stops when this instance was already written in the current
        // pass.
        int identity$$1 = identityMap$$Parcel.getKey(thumbnailInfo$$2);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
            return;
        }
        parcel$$1.writeInt(identityMap$$Parcel.put(thumbnailInfo$$2));
        parcel$$1.writeInt(thumbnailInfo$$2.mHeight);
        parcel$$1.writeString(thumbnailInfo$$2.mColor);
        parcel$$1.writeInt(thumbnailInfo$$2.mWidth);
        // The gif flag travels as 1 or 0, and read treats any value other than 1 as false.
        parcel$$1.writeInt(thumbnailInfo$$2.gif ? 1 : 0);
        parcel$$1.writeString(thumbnailInfo$$2.mSummary);
        // -1 stands for a null list; otherwise the size leads. Three URLs write 3 followed by
        // three CDNUrl records, and an empty list comes back as an empty list.
        if (thumbnailInfo$$2.mUrls == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(thumbnailInfo$$2.mUrls.size());
            for (com.kuaishou.athena.model.CDNUrl cDNUrl$$0 : thumbnailInfo$$2.mUrls) {
                CDNUrl$$Parcelable.write(cDNUrl$$0, parcel$$1, flags, identityMap$$Parcel);
            }
        }
    }

    public com.kuaishou.athena.model.ThumbnailInfo getParcel() {
        return thumbnailInfo$$0;
    }

    /**
     * A key already in the map returns the stored object, unless isReserved reports it reserved,
     * in which case ParcelerRuntimeException is thrown.
     */
    public static ThumbnailInfo read(Parcel parcel$$2, IdentityCollection identityMap$$Parcel$$0) {
        java.util.ArrayList list$$0;
        ThumbnailInfo thumbnailInfo$$10;
        int identity$$3 = parcel$$2.readInt();
        if (identityMap$$Parcel$$0.containsKey(identity$$3)) {
            if (identityMap$$Parcel$$0.isReserved(identity$$3)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.kuaishou.athena.model.ThumbnailInfo) identityMap$$Parcel$$0.get(identity$$3);
            }
        }
        // The new object is registered under a reserved key before any field is read.
        int key$$2 = identityMap$$Parcel$$0.reserve();
        ThumbnailInfo thumbnailInfo$$9 = new ThumbnailInfo();
        identityMap$$Parcel$$0.put(key$$2, thumbnailInfo$$9);
        thumbnailInfo$$9.mHeight = parcel$$2.readInt();
        thumbnailInfo$$9.mColor = parcel$$2.readString();
        thumbnailInfo$$9.mWidth = parcel$$2.readInt();
        thumbnailInfo$$9.gif = parcel$$2.readInt() == 1;
        thumbnailInfo$$9.mSummary = parcel$$2.readString();
        int int$$0 = parcel$$2.readInt();
        // Any negative count, not only -1, yields a null list.
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new java.util.ArrayList(int$$0);
            for (int int$$0$$0 = 0; int$$0$$0 < int$$0; int$$0$$0++) {
                com.kuaishou.athena.model.CDNUrl cDNUrl$$1 = CDNUrl$$Parcelable.read(parcel$$2, identityMap$$Parcel$$0);
                list$$0.add(cDNUrl$$1);
            }
        }
        thumbnailInfo$$9.mUrls = list$$0;
        // The object is stored under the stream key once mUrls is set, so later records with this
        // key return this object.
        identityMap$$Parcel$$0.put(identity$$3, thumbnailInfo$$9);
        thumbnailInfo$$10 = thumbnailInfo$$9;
        return thumbnailInfo$$10;
    }
}
