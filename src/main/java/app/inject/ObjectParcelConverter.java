package app.inject;

import android.os.Parcel;

import s.f.M;
import s.f.P;

/**
 * Writes the object wrapped by M.wrap and reads it back via M.f; the read uses this class's class
 * loader.
 */
public class ObjectParcelConverter<T>
        implements P<T, T> {
    @Override
    public void a(T object, Parcel parcel) {
        parcel.writeParcelable(M.wrap(object), 0);
    }

    @Override
    public T fromParcel(Parcel parcel) {
        return M.f(parcel.readParcelable(ObjectParcelConverter.class.getClassLoader()));
    }
}
