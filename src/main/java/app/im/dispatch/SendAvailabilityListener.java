/*
 * Maps send-availability changes to connect status codes, 0 when available and 1 when not. The
 * manager's retry counter is reset to zero only on becoming available.
 */
package app.im.dispatch;

import app.chat.session.util.Logger2;
import app.im.link.client.listener.SendStateListener;

public class SendAvailabilityListener extends SendStateListener {
    public final ImManagerInternal manager;

    public SendAvailabilityListener(ImManagerInternal manager) {
        this.manager = manager;
    }

    @Override
    public void onSendAvailableStateChanged(boolean available) {
        Logger2.d("onSendAvailable changed: " + available);
        ImManagerInternal.notifyConnectStatus(manager, available ? 0 : 1);
        if (available) {
            ImManagerInternal.getRetryCount(manager).set(0);
        }
    }
}
