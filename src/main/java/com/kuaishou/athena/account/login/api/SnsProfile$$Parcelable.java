/*
 * Wraps an SnsProfile so it can cross a Parcel, using an IdentityCollection so each distinct
 * instance is written once. write emits an integer identity and, only the first time an instance
 * is seen, its four string fields. read consumes the same layout and returns the already built
 * object for a known identity. The parcel carries no field names, so the field order in write and
 * read must match exactly.
 */
package com.kuaishou.athena.account.login.api;

import android.os.Parcel;
import android.os.Parcelable;

import common.app.core.account.login.api.SnsProfileCreator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SnsProfile$$Parcelable implements Parcelable, ParcelWrapper<com.kuaishou.athena.account.login.api.SnsProfile> {

    public SnsProfile snsProfile$$0;

    public SnsProfile$$Parcelable(SnsProfile snsProfile$$2) {
        snsProfile$$0 = snsProfile$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection per writeToParcel call means identities are shared only
        // within that one call.
        write(snsProfile$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(SnsProfile snsProfile$$1, android.os.Parcel parcel$$1, int flags$$1, IdentityCollection objectRepository$$0) {
        int identity$$0 = objectRepository$$0.getKey(snsProfile$$1);
        // An instance already in the collection is written as its identity alone. Writing one
        // profile twice with the same collection gives an int and four strings, then only the int.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(objectRepository$$0.put(snsProfile$$1));
            parcel$$1.writeString(snsProfile$$1.birthday);
            parcel$$1.writeString(snsProfile$$1.name);
            parcel$$1.writeString(snsProfile$$1.headUrl);
            parcel$$1.writeString(snsProfile$$1.snsExtType);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SnsProfile getParcel() {
        return snsProfile$$0;
    }

    public static final Parcelable.Creator<SnsProfile$$Parcelable> CREATOR = new SnsProfileCreator();

    public static SnsProfile read(android.os.Parcel parcel$$2, IdentityCollection objectRepository$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (objectRepository$$1.containsKey(identity$$1)) {
            // A reserved key means that identity is still being built further up the call chain,
            // so returning it would hand back an unfinished object.
            if (objectRepository$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SnsProfile) objectRepository$$1.get(identity$$1);
        }
        int key = objectRepository$$1.reserve();
        SnsProfile snsProfile$$3 = new SnsProfile();
        // The object is stored under the reserved key before its fields are read, then stored
        // again under the identity from the parcel so later references to that identity resolve to
        // it.
        objectRepository$$1.put(key, snsProfile$$3);
        snsProfile$$3.birthday = parcel$$2.readString();
        snsProfile$$3.name = parcel$$2.readString();
        snsProfile$$3.headUrl = parcel$$2.readString();
        snsProfile$$3.snsExtType = parcel$$2.readString();
        objectRepository$$1.put(identity$$1, snsProfile$$3);
        return snsProfile$$3;
    }
}
