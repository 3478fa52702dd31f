/*
 * Binder connection callback for one Analytics owner. On connect it stores the service proxy under
 * the owner's write lock, then posts the ready notification and, after it, a flush of pending work
 * to the owner's handler. On disconnect it clears the service under the same lock.
 */
package im.sdk.evmero;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.evmero.service.IEvmeroService;

public class ServiceConnectionCallback implements ServiceConnection {
    public final Analytics owner;

    public ServiceConnectionCallback(Analytics owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Analytics.getServiceLock(owner).writeLock().lock();
        try {
            Analytics.setService(owner, IEvmeroService.EvmeroServiceStub.asInterface(service));
        } finally {
            Analytics.getServiceLock(owner).writeLock().unlock();
        }

        // postAtFrontOfQueue runs onServiceReady ahead of messages already queued and before the
        // flush posted next.
        Analytics.getHandler(owner).postAtFrontOfQueue(() -> Analytics.onServiceReady(owner));
        Analytics.getHandler(owner).post(this::retryBind);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Analytics.getServiceLock(owner).writeLock().lock();
        try {
            Analytics.setService(owner, null);
        } finally {
            Analytics.getServiceLock(owner).writeLock().unlock();
        }
    }

    private void retryBind() {
        Analytics.flushPending(owner);
    }
}
