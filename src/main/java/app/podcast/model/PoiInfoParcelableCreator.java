/*
 * Parcelable.Creator that restores PoiInfo$$Parcelable wrappers from a Parcel.
 */
package app.podcast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.athena.model.PoiInfo$$Parcelable;

import org.parceler.IdentityCollection;

public final class PoiInfoParcelableCreator implements Parcelable.Creator<PoiInfo$$Parcelable> {

    @Override
    public PoiInfo$$Parcelable createFromParcel(Parcel parcel) {
        // A new IdentityCollection is created per call, so shared references are resolved only
        // within this read.
        return new PoiInfo$$Parcelable(PoiInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public PoiInfo$$Parcelable[] newArray(int size) {
        return new PoiInfo$$Parcelable[size];
    }
}
