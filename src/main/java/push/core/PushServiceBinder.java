/*
 * Binder that holds PushSdkService only weakly, so the binder does not keep the service alive.
 * getService returns null before setService is called or after the service has been collected.
 */
package push.core;

import android.os.Binder;

import com.velbeno.drabelia.push.PushSdkService;

import java.lang.ref.WeakReference;

public class PushServiceBinder extends Binder {
    public WeakReference<PushSdkService> serviceRef;

    public void setService(PushSdkService service) {
        serviceRef = new WeakReference<>(service);
    }

    public PushSdkService getService() {
        WeakReference<PushSdkService> serviceRef = this.serviceRef;
        return serviceRef == null ? null : serviceRef.get();
    }
}
