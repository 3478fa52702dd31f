/*
 * Wraps a PoiInfo for passing through a Parcel, writing province, latitude, city code, city and
 * longitude after an integer identity key. write and read must keep this exact order of strings
 * and floats. The Parcel carries no field names, so a mismatch would shift every later value. A
 * fresh IdentityCollection per writeToParcel call lets a PoiInfo met twice in one pass be stored
 * once.
 */
package com.kuaishou.athena.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.podcast.model.PoiInfoParcelableCreator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PoiInfo$$Parcelable implements Parcelable, ParcelWrapper<com.kuaishou.athena.model.PoiInfo> {
    public com.kuaishou.athena.model.PoiInfo poiInfo$$0;

    public static final Parcelable.Creator<PoiInfo$$Parcelable> CREATOR = new PoiInfoParcelableCreator();
    
    public PoiInfo$$Parcelable(com.kuaishou.athena.model.PoiInfo poiInfo$$2) {
        this.poiInfo$$0 = poiInfo$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        IdentityCollection identityMap$$Parcel = new IdentityCollection();
        write(poiInfo$$0, parcel$$0, flags, identityMap$$Parcel);
    }

    public static void write(com.kuaishou.athena.model.PoiInfo poiInfo$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$Parcel) {
        // An instance that was already written produces only its key and no fields.
        int identity$$1 = identityMap$$Parcel.getKey(poiInfo$$2);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
            return;
        }
        parcel$$1.writeInt(identityMap$$Parcel.put(poiInfo$$2));
        parcel$$1.writeString(poiInfo$$2.mProv);
        // Latitude and longitude go as 32-bit floats, matching the float fields, so the values
        // arrive unchanged.
        parcel$$1.writeFloat(poiInfo$$2.mLat);
        parcel$$1.writeString(poiInfo$$2.cityCode);
        parcel$$1.writeString(poiInfo$$2.mCity);
        parcel$$1.writeFloat(poiInfo$$2.mLon);
    }

    public com.kuaishou.athena.model.PoiInfo getParcel() {
        return poiInfo$$0;
    }

    /**
     * A known key returns the stored object and a reserved one throws ParcelerRuntimeException.
     * Any other key builds a new PoiInfo, filled in the order write used.
     */
    public static PoiInfo read(Parcel parcel$$2, IdentityCollection identityMap$$Parcel$$0) {
        PoiInfo poiInfo$$10;
        int identity$$3 = parcel$$2.readInt();
        if (identityMap$$Parcel$$0.containsKey(identity$$3)) {
            if (identityMap$$Parcel$$0.isReserved(identity$$3)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.kuaishou.athena.model.PoiInfo) identityMap$$Parcel$$0.get(identity$$3);
            }
        }
        int key$$2 = identityMap$$Parcel$$0.reserve();
        PoiInfo poiInfo$$9 = new PoiInfo();
        identityMap$$Parcel$$0.put(key$$2, poiInfo$$9);
        poiInfo$$9.mProv = parcel$$2.readString();
        poiInfo$$9.mLat = parcel$$2.readFloat();
        poiInfo$$9.cityCode = parcel$$2.readString();
        poiInfo$$9.mCity = parcel$$2.readString();
        poiInfo$$9.mLon = parcel$$2.readFloat();
        // The object is registered under the stream key only after all five fields are read.
        identityMap$$Parcel$$0.put(identity$$3, poiInfo$$9);
        poiInfo$$10 = poiInfo$$9;
        return poiInfo$$10;
    }
}
