/*
 * Connection handler for the ZuiIdManager binding. On connect it stores the service interface in
 * the owner and counts down the owner's latch, which the owner's constructor waits on. On
 * disconnect it clears the service.
 */
package oaid.provider.zui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class ServiceConnectionImpl implements ServiceConnection {
    public final ZuiIdManager owner;

    public ServiceConnectionImpl(ZuiIdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            ZuiIdManager.setService(this.owner, IDeviceidInterface.Stub.asInterface(iBinder));
        } catch (Throwable e) {
            // Even when storing the service fails, the latch is counted down so the waiting
            // constructor does not sit out its full timeout.
            if (null != owner.latch) {
                owner.latch.countDown();
            }

            return;
        }

        if (null == owner.latch) {
            return;
        }

        owner.latch.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Later getters on the owner then see null and return null or false.
        this.owner.service = null;
    }

}
