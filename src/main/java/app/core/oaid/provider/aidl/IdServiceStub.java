package app.core.oaid.provider.aidl;

import android.os.Binder;
import android.os.IBinder;

import oaid.provider2.IdentifierService;

/**
 * Base of an identifier service living in this process: a Binder that is its own
 * {@link IdentifierService}, so asInterface hands it out directly instead of a proxy.
 */
public abstract class IdServiceStub extends Binder implements IdentifierService {
    public static final String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";

    protected IdServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
