/*
 * Callback reporting a status for a target id, a target type and a business type.
 */
package app.im.model;

import androidx.annotation.NonNull;

public interface SignalSender {
    void onStatus(@NonNull String targetId, int targetType, int bizType);
}
