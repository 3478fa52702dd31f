/*
 * Handler on the given looper that, for message what 3, handles the request named by arg1 and then
 * schedules the next one after TimeoutConstants.TIMEOUT, forming a repeating cycle; other messages
 * are ignored.
 */
package im.sdk.evmero;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import im.sdk.evmero.common.TimeoutConstants;

public class ServiceHandler extends Handler {

    public final Analytics owner;

    public ServiceHandler(Analytics owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (3 == message.what) {
            Analytics.handleRequest(owner, message.arg1);
            Analytics.scheduleNextRequest(owner, TimeoutConstants.TIMEOUT);
        }
    }
}
