/*
 * MessageListener that forwards each raw payload, with its sequence and target id, to every
 * PayloadHandler registered on the manager, one after another.
 */
package app.im.dispatch;

import app.im.model.MessageListener;

import java.util.List;

public class PayloadDispatcher implements MessageListener {
    public final ImManagerInternal manager;

    public PayloadDispatcher(ImManagerInternal manager) {
        this.manager = manager;
    }

    @Override
    public void onData(byte[] payload, int seq, String targetId) {
        for (PayloadHandler handler : ImManagerInternal.getEventListeners(manager)) {
            handler.handlePayload(payload, seq, targetId);
        }
    }
}
