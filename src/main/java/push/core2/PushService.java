/*
 * Mirrors an Android Service's lifecycle callbacks: create, start, bind, rebind, unbind and
 * destroy.
 */
package push.core2;

import android.content.Intent;

public interface PushService {

    void onStartCommand(Intent intent);

    void onBind(Intent intent);

    void onCreate();

    void onDestroy();

    void onRebind(Intent intent);

    void onUnbind(Intent intent);
}
