/*
 * A Parcelable.Creator for Parceler's PreviewImageInfo wrapper. Each read builds a fresh wrapper
 * and uses a new IdentityCollection, so repeated references are tracked only within that one
 * parcel.
 */
package app.image.preview;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.athena.business.image.PreviewImageInfo$$Parcelable;

import org.parceler.IdentityCollection;

public final class PreviewImageInfoParcelableCreator implements Parcelable.Creator<PreviewImageInfo$$Parcelable> {
    @Override
    public PreviewImageInfo$$Parcelable createFromParcel(Parcel parcel) {
        return new PreviewImageInfo$$Parcelable(PreviewImageInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public PreviewImageInfo$$Parcelable[] newArray(int size) {
        return new PreviewImageInfo$$Parcelable[size];
    }
}
