/*
 * Parcelable.Creator that restores TimeLineInfo$$Parcelable wrappers from parcel data.
 */
package app.podcast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.athena.model.TimeLineInfo$$Parcelable;

import org.parceler.IdentityCollection;

public final class TimeLineInfoParcelableCreator implements Parcelable.Creator<TimeLineInfo$$Parcelable> {

    @Override
    public TimeLineInfo$$Parcelable createFromParcel(Parcel parcel) {
        // The IdentityCollection lives only for this call, so identity is tracked within a single
        // unparcel.
        return new TimeLineInfo$$Parcelable(TimeLineInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public TimeLineInfo$$Parcelable[] newArray(int size) {
        return new TimeLineInfo$$Parcelable[size];
    }
}
