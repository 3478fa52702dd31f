/*
 * Android Parcelable.Creator for SnsProfile$$Parcelable. It rebuilds each wrapper from the profile
 * read by the generated read method and allocates typed arrays of the requested size for newArray.
 */
package spaceship.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.athena.account.login.api.SnsProfile$$Parcelable;

import org.parceler.IdentityCollection;

public final class SnsProfileParcelableCreator implements Parcelable.Creator<SnsProfile$$Parcelable> {
    @Override
    public SnsProfile$$Parcelable createFromParcel(Parcel in) {
        // A new IdentityCollection is passed for every parcel read.
        return new SnsProfile$$Parcelable(SnsProfile$$Parcelable.read(in, new IdentityCollection()));
    }

    @Override
    public SnsProfile$$Parcelable[] newArray(int size) {
        return new SnsProfile$$Parcelable[size];
    }
}
