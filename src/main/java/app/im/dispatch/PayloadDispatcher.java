package app.im.dispatch;

import app.sdk.chat.internal.listener.PayloadListener;

import java.util.List;

/**
 * Passes each payload, unchanged, to every registered event handler, in list order.
 */
public class PayloadDispatcher implements PayloadListener {
    public final ImManagerInternal manager;

    public PayloadDispatcher(ImManagerInternal manager) {
        this.manager = manager;
    }

    @Override
    public void onPayload(byte[] payload, int seq, String targetId) {
        for (PayloadHandler handler : (List<PayloadHandler>) ImManagerInternal.getEventListeners(manager)) {
            handler.onPayload(payload, seq, targetId);
        }
    }
}
