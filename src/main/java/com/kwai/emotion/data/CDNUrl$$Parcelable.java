package com.kwai.emotion.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.emoji.parcel.CDNUrlParcelableCreator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper (Parceler form) for the emotion CDNUrl. write() sends url, cdn, ip and url
 * pattern, and read() must consume them in the
 * same order.
 */
public class CDNUrl$$Parcelable implements Parcelable, ParcelWrapper<com.kwai.emotion.data.CDNUrl> {
    public com.kwai.emotion.data.CDNUrl cdnUrl;

    public static final Parcelable.Creator<CDNUrl$$Parcelable> CREATOR = new CDNUrlParcelableCreator();
    
    public CDNUrl$$Parcelable(com.kwai.emotion.data.CDNUrl cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        IdentityCollection identityMap = new IdentityCollection();
        write(cdnUrl, parcel, flags, identityMap);
    }

    public static void write(com.kwai.emotion.data.CDNUrl instance, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An instance already written into this parcel goes out as its identity key alone, so a
        // shared reference comes back as one shared object.
        int identity = identityMap.getKey(instance);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The identity key always comes before the fields, because read() takes its first int as
        // that key.
        parcel.writeInt(identityMap.put(instance));
        parcel.writeString(instance.getUrl());
        parcel.writeString(instance.getCdn());
        parcel.writeString(instance.getIp());
        parcel.writeString(instance.getUrlPattern());
    }

    public com.kwai.emotion.data.CDNUrl getParcel() {
        return cdnUrl;
    }

    public static com.kwai.emotion.data.CDNUrl read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key seen earlier returns the instance already built. A key that is still reserved
        // means its object is mid-construction, and reading stops with an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.kwai.emotion.data.CDNUrl) identityMap.get(identity);
            }
        }
        // The new instance is registered under a reserved key before its fields are read.
        int id = identityMap.reserve();
        com.kwai.emotion.data.CDNUrl instance = new com.kwai.emotion.data.CDNUrl();
        identityMap.put(id, instance);
        instance.mUrl = parcel.readString();
        instance.mCdn = parcel.readString();
        instance.mIp = parcel.readString();
        instance.mUrlPattern = parcel.readString();
        // Mapping the written identity to the finished instance lets later occurrences of that key
        // resolve to it.
        identityMap.put(identity, instance);
        return instance;
    }
}
