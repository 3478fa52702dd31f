/*
 * Callback through which a connection manager reports a failed binding or hands over the connected
 * service interface.
 */
package oaid.provider;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    void onFailure();
    void onConnected(IInterface service);
}
