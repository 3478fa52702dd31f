/*
 * Serializes a PreviewImageInfo into a Parcel and back through an IdentityCollection, so an
 * instance that was already written is stored only as its integer id and comes back as the same
 * object. Each record is the id, then the image count (-1 for a null list), then each
 * ThumbnailInfo via ThumbnailInfo$$Parcelable, sharing the same identity map. writeToParcel starts
 * a new map for each top-level write.
 */
package com.kuaishou.athena.business.image;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.athena.model.ThumbnailInfo;
import com.kuaishou.athena.model.ThumbnailInfo$$Parcelable;

import app.image.preview.PreviewImageInfoParcelableCreator;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PreviewImageInfo$$Parcelable implements Parcelable, ParcelWrapper<PreviewImageInfo> {

    public PreviewImageInfo previewImageInfo;

    public PreviewImageInfo$$Parcelable(PreviewImageInfo previewImageInfo) {
        this.previewImageInfo = previewImageInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(previewImageInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(PreviewImageInfo previewImageInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key of -1 means this instance has not yet been written in this pass.
        int identity = identityMap.getKey(previewImageInfo);
        if (identity != -1) {
            // Already written: only the reference id goes into the parcel.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(previewImageInfo));
            List<ThumbnailInfo> images = previewImageInfo.images;
            // A null list is written as count -1 and an empty list as 0, so read can tell them
            // apart. For example, two images write the id, then 2, then two thumbnail records.
            if (images == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(images.size());
                for (ThumbnailInfo thumbnailInfo : previewImageInfo.images) {
                    ThumbnailInfo$$Parcelable.write(thumbnailInfo, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PreviewImageInfo getParcel() {
        return previewImageInfo;
    }

    public static final Parcelable.Creator<PreviewImageInfo$$Parcelable> CREATOR = new PreviewImageInfoParcelableCreator();

    public static PreviewImageInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A reserved id belongs to an object that is still being built, so meeting it means an
        // instance loop, and reading stops with an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PreviewImageInfo) identityMap.get(identity);
        }
        // Register the instance under a fresh id before reading its children.
        int key = identityMap.reserve();
        PreviewImageInfo previewImageInfo = new PreviewImageInfo();
        identityMap.put(key, previewImageInfo);
        int count = parcel.readInt();
        ArrayList<ThumbnailInfo> arrayList;
        // Any negative count restores a null list.
        if (count < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                arrayList.add(ThumbnailInfo$$Parcelable.read(parcel, identityMap));
            }
        }
        previewImageInfo.images = arrayList;
        // The object is also stored under the id read from the parcel, so later references to that
        // id resolve to this same instance.
        identityMap.put(identity, previewImageInfo);
        return previewImageInfo;
    }
}
