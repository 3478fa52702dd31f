package app.inject;

import android.os.Parcel;

import org.parceler.Parcels;
import org.parceler.ParcelConverter;

/**
 * Writes the object wrapped by Parcels.wrap and reads it back via Parcels.unwrap; the read uses this class's class
 * loader.
 */
public class ObjectParcelConverter<T>
        implements ParcelConverter<T> {
    @Override
    public void toParcel(T object, Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(object), 0);
    }

    @Override
    public T fromParcel(Parcel parcel) {
        return Parcels.unwrap(parcel.readParcelable(ObjectParcelConverter.class.getClassLoader()));
    }
}
