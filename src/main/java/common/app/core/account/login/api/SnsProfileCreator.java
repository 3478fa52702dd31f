package common.app.core.account.login.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.kuaishou.athena.account.login.api.SnsProfile$$Parcelable;

import org.parceler.IdentityCollection;

/**
 * Parcelable creator of {@link SnsProfile$$Parcelable}.
 */
public final class SnsProfileCreator implements Parcelable.Creator<SnsProfile$$Parcelable> {

    @Override
    public SnsProfile$$Parcelable createFromParcel(Parcel parcel) {
        return new SnsProfile$$Parcelable(SnsProfile$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public SnsProfile$$Parcelable[] newArray(int size) {
        return new SnsProfile$$Parcelable[size];
    }
}
