/*
 * Parcelable.Creator that rebuilds ThumbnailInfo$$Parcelable wrappers, one per createFromParcel
 * call.
 */
package app.podcast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.athena.model.ThumbnailInfo$$Parcelable;

import org.parceler.IdentityCollection;

public final class ThumbnailInfoParcelableCreator implements Parcelable.Creator<ThumbnailInfo$$Parcelable> {

    @Override
    public ThumbnailInfo$$Parcelable createFromParcel(Parcel parcel) {
        // Reads with a fresh IdentityCollection, so instances repeated inside this one parcel come
        // back as a single object, but nothing is shared with other reads.
        return new ThumbnailInfo$$Parcelable(ThumbnailInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ThumbnailInfo$$Parcelable[] newArray(int size) {
        return new ThumbnailInfo$$Parcelable[size];
    }
}
