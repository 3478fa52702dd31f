/*
 * Parcelable.Creator that turns parcels back into User$$Parcelable wrappers.
 */
package app.podcast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.athena.model.User$$Parcelable;

import org.parceler.IdentityCollection;

public final class UserParcelableCreator implements Parcelable.Creator<User$$Parcelable> {

    @Override
    public User$$Parcelable createFromParcel(Parcel parcel) {
        // Uses a fresh IdentityCollection each call, so no state is kept between reads.
        return new User$$Parcelable(User$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public User$$Parcelable[] newArray(int size) {
        return new User$$Parcelable[size];
    }
}
