/*
 * Parcelable.Creator producing ImageInfo$$Parcelable wrappers from parcels and arrays of them.
 */
package app.podcast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.athena.model.ImageInfo$$Parcelable;

import org.parceler.IdentityCollection;

public final class ImageInfoParcelableCreator implements Parcelable.Creator<ImageInfo$$Parcelable> {

    @Override
    public ImageInfo$$Parcelable createFromParcel(Parcel parcel) {
        // The IdentityCollection is new on every call, so reference tracking covers one read only.
        return new ImageInfo$$Parcelable(ImageInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ImageInfo$$Parcelable[] newArray(int size) {
        // Returns an array of nulls of the given length.
        return new ImageInfo$$Parcelable[size];
    }
}
