/*
 * Parcelable.Creator that rebuilds a SyncableProvider$$Parcelable by passing its static read a
 * fresh s.f.b_2 on every call, so no state is kept between reads.
 */
package app.inject;

import android.os.Parcel;
import android.os.Parcelable;

import com.smile.gifmaker.mvps.utils.SyncableProvider$$Parcelable;

public final class SyncableProviderCreator implements Parcelable.Creator<SyncableProvider$$Parcelable> {
    @Override
    public SyncableProvider$$Parcelable createFromParcel(Parcel parcel) {
        return new SyncableProvider$$Parcelable(SyncableProvider$$Parcelable.read(parcel, new s.f.b_2()));
    }

    @Override
    public SyncableProvider$$Parcelable[] newArray(int size) {
        // Array slots start null, as the Parcelable.Creator contract expects.
        return new SyncableProvider$$Parcelable[size];
    }
}
