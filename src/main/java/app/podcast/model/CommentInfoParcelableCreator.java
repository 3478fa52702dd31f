/*
 * Parcelable.Creator that turns Parcel data back into CommentInfo$$Parcelable wrappers.
 */
package app.podcast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.athena.model.CommentInfo$$Parcelable;

import org.parceler.IdentityCollection;

public final class CommentInfoParcelableCreator implements Parcelable.Creator<CommentInfo$$Parcelable> {

    @Override
    public CommentInfo$$Parcelable createFromParcel(Parcel parcel) {
        // Each call reads with its own new IdentityCollection, so no instances are shared between
        // separate unparcels.
        return new CommentInfo$$Parcelable(CommentInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public CommentInfo$$Parcelable[] newArray(int size) {
        return new CommentInfo$$Parcelable[size];
    }
}
