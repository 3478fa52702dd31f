/*
 * SignalSender that relays each status signal, with its target id, target type and business type,
 * to every StatusCallback registered on the manager.
 */
package app.im.dispatch;

import app.chat.sync.StatusCallback;
import app.im.model.SignalSender;
import androidx.annotation.NonNull;

import java.util.List;

public class StatusDispatcher implements SignalSender {
    public final ImManagerInternal manager;

    public StatusDispatcher(ImManagerInternal manager) {
        this.manager = manager;
    }

    @Override
    public void onStatus(@NonNull String targetId, int targetType, int bizType) {
        for (StatusCallback listener : ImManagerInternal.getStatusListeners(manager)) {
            listener.onStatus(targetId, targetType, bizType);
        }
    }
}
