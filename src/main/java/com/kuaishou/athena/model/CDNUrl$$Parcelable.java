/*
 * Wraps a CDNUrl so Android can pass it through a Parcel, writing and reading its url and host
 * strings behind an integer identity key. Other wrappers call the static write and read methods
 * with their own IdentityCollection. As a result, one CDNUrl instance met twice in a single write
 * is stored once and restored as one object.
 */
package com.kuaishou.athena.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.podcast.model.CDNUrlParcelableCreator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class CDNUrl$$Parcelable implements Parcelable, ParcelWrapper<com.kuaishou.athena.model.CDNUrl> {
    public com.kuaishou.athena.model.CDNUrl cdnUrl;

    public static final Parcelable.Creator<CDNUrl$$Parcelable> CREATOR = new CDNUrlParcelableCreator();
    
    public CDNUrl$$Parcelable(com.kuaishou.athena.model.CDNUrl cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        IdentityCollection identityMap = new IdentityCollection();
        write(cdnUrl, parcel, flags, identityMap);
    }

    public static void write(com.kuaishou.athena.model.CDNUrl instance, Parcel parcel, int flags, IdentityCollection identityMap) {
        // If the map already holds this instance, only its key is written; otherwise put assigns a
        // new key, which is written ahead of url and then cdn.
        int identity = identityMap.getKey(instance);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(instance));
        parcel.writeString(instance.getUrl());
        parcel.writeString(instance.getCdn());
    }

    public com.kuaishou.athena.model.CDNUrl getParcel() {
        return cdnUrl;
    }

    public static com.kuaishou.athena.model.CDNUrl read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.kuaishou.athena.model.CDNUrl) identityMap.get(identity);
            }
        }
        // Fields are read in the same url-then-cdn order that write used; swapping either side
        // would exchange the two strings.
        int id = identityMap.reserve();
        com.kuaishou.athena.model.CDNUrl instance = new com.kuaishou.athena.model.CDNUrl();
        identityMap.put(id, instance);
        instance.mUrl = parcel.readString();
        instance.mCdn = parcel.readString();
        identityMap.put(identity, instance);
        return instance;
    }
}
