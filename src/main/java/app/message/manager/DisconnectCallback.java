/*
 * Result callback for the IM logout started in MessageManager.register. Both outcomes are only
 * logged, with the error code and message on failure.
 */
package app.message.manager;

import app.chat.sync.SuccessCallback;
import app.log2.SpaceShipLog;

public class DisconnectCallback implements SuccessCallback {
    public DisconnectCallback(final MessageManager messageManager) {
        this.messageManager = messageManager;
    }

    @Override
    public void onError(final int code, final String message) {
        SpaceShipLog.d("MessageManager", "disconnect  errCode  " + code + " errMsg " + message);
    }

    @Override
    public void onSuccess() {
        SpaceShipLog.d("MessageManager", "disconnect  sucesss");
    }

    public final MessageManager messageManager;
}
