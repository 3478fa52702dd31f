/*
 * Starts the push service by binding to it: PushManager.startPushService binds with
 * BIND_AUTO_CREATE, and onServiceConnected unbinds at once, so the binding is held only until the
 * connection arrives.
 */
package push.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public class AppServiceConnection implements ServiceConnection {

    public final Context appContext;
    public final PushManager manager;

    public AppServiceConnection(PushManager manager, Context appContext) {
        this.manager = manager;
        this.appContext = appContext;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        appContext.unbindService(this);

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
