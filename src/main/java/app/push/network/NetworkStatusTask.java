/*
 * Runnable that keeps a receiver and a context and, when run, passes them to
 * NetworkStatusReceiver's static method a, so the call can run later on whatever thread executes
 * it.
 */
package app.push.network;

import android.content.Context;

import com.xiaomi.push.service.receivers.NetworkStatusReceiver;

public class NetworkStatusTask implements Runnable{

    public final NetworkStatusReceiver receiver;
    public final Context context;

    public NetworkStatusTask(NetworkStatusReceiver receiver, Context context){
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        NetworkStatusReceiver.a(receiver, context);
    }
}
