/*
 * Parcelable.Creator that rebuilds CDNUrl$$Parcelable wrappers from a Parcel.
 */
package app.podcast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.athena.model.CDNUrl$$Parcelable;

import org.parceler.IdentityCollection;

public final class CDNUrlParcelableCreator implements Parcelable.Creator<CDNUrl$$Parcelable> {

    @Override
    public CDNUrl$$Parcelable createFromParcel(Parcel parcel) {
        // A fresh IdentityCollection per call shares references only within this single read.
        return new CDNUrl$$Parcelable(CDNUrl$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public CDNUrl$$Parcelable[] newArray(int size) {
        return new CDNUrl$$Parcelable[size];
    }
}
