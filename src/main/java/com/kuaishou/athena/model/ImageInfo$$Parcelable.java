/*
 * Wraps an ImageInfo for passing through a Parcel by writing its two CDNUrl lists, urls first and
 * then thumbnailUrls, each delegated per element to CDNUrl$$Parcelable. One IdentityCollection is
 * shared across both lists, so a CDNUrl object present in both is written in full only once and
 * later referenced by its key. read must consume the lists in the same order that write produced
 * them.
 */
package com.kuaishou.athena.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.podcast.model.ImageInfoParcelableCreator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ImageInfo$$Parcelable implements Parcelable, ParcelWrapper<com.kuaishou.athena.model.ImageInfo> {
    public com.kuaishou.athena.model.ImageInfo imageInfo$$0;

    public static final Parcelable.Creator<ImageInfo$$Parcelable> CREATOR = new ImageInfoParcelableCreator();
    
    public ImageInfo$$Parcelable(com.kuaishou.athena.model.ImageInfo imageInfo$$2) {
        this.imageInfo$$0 = imageInfo$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        IdentityCollection identityMap$$Parcel = new IdentityCollection();
        write(imageInfo$$0, parcel$$0, flags, identityMap$$Parcel);
    }

    public static void write(com.kuaishou.athena.model.ImageInfo imageInfo$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$Parcel) {
        // Returns after writing just the key when this ImageInfo was already written during the
        // current pass.
        int identity$$1 = identityMap$$Parcel.getKey(imageInfo$$2);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
            return;
        }
        parcel$$1.writeInt(identityMap$$Parcel.put(imageInfo$$2));
        // -1 marks a null list; otherwise the size precedes the elements. Two URLs write 2 and
        // then two CDNUrl records, and an empty list writes 0 and comes back empty, not null.
        if (imageInfo$$2.urls == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(imageInfo$$2.urls.size());
            for (com.kuaishou.athena.model.CDNUrl cDNUrl$$0 : imageInfo$$2.urls) {
                CDNUrl$$Parcelable.write(cDNUrl$$0, parcel$$1, flags, identityMap$$Parcel);
            }
        }
        if (imageInfo$$2.thumbnailUrls == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(imageInfo$$2.thumbnailUrls.size());
            for (com.kuaishou.athena.model.CDNUrl cDNUrl$$1 : imageInfo$$2.thumbnailUrls) {
                CDNUrl$$Parcelable.write(cDNUrl$$1, parcel$$1, flags, identityMap$$Parcel);
            }
        }
    }

    public com.kuaishou.athena.model.ImageInfo getParcel() {
        return imageInfo$$0;
    }

    /**
     * Checks the leading key first. A key already mapped returns the stored instance, or the
     * method throws when isReserved says that key is still reserved.
     */
    public static ImageInfo read(Parcel parcel$$2, IdentityCollection identityMap$$Parcel$$0) {
        java.util.ArrayList list$$0;
        java.util.ArrayList list$$1;
        ImageInfo imageInfo$$10;
        int identity$$3 = parcel$$2.readInt();
        if (identityMap$$Parcel$$0.containsKey(identity$$3)) {
            if (identityMap$$Parcel$$0.isReserved(identity$$3)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.kuaishou.athena.model.ImageInfo) identityMap$$Parcel$$0.get(identity$$3);
            }
        }
        // The new object is registered under a reserved key before the lists are read, and under
        // the stream key only after both lists are filled.
        int key$$2 = identityMap$$Parcel$$0.reserve();
        ImageInfo imageInfo$$9 = new ImageInfo();
        identityMap$$Parcel$$0.put(key$$2, imageInfo$$9);
        int int$$0 = parcel$$2.readInt();
        // Any negative count reads as null, not only the -1 that write emits.
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new java.util.ArrayList(int$$0);
            for (int int$$0$$0 = 0; int$$0$$0 < int$$0; int$$0$$0++) {
                com.kuaishou.athena.model.CDNUrl cDNUrl$$2 = CDNUrl$$Parcelable.read(parcel$$2, identityMap$$Parcel$$0);
                list$$0.add(cDNUrl$$2);
            }
        }
        imageInfo$$9.urls = list$$0;
        int int$$1 = parcel$$2.readInt();
        if (int$$1 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new java.util.ArrayList(int$$1);
            for (int int$$1$$0 = 0; int$$1$$0 < int$$1; int$$1$$0++) {
                com.kuaishou.athena.model.CDNUrl cDNUrl$$3 = CDNUrl$$Parcelable.read(parcel$$2, identityMap$$Parcel$$0);
                list$$1.add(cDNUrl$$3);
            }
        }
        imageInfo$$9.thumbnailUrls = list$$1;
        // From here on, a later record carrying the same key returns this object instead of
        // building a new one.
        identityMap$$Parcel$$0.put(identity$$3, imageInfo$$9);
        imageInfo$$10 = imageInfo$$9;
        return imageInfo$$10;
    }
}
