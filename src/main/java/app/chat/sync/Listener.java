/*
 * Generic callback for items added, changed, removed or loaded; onLoaded may receive null along
 * with a code and message.
 */
package app.chat.sync;

import androidx.annotation.Nullable;

public interface Listener<T> {
    void onAdded(T target);

    void onChanged(T target);

    void onLoaded(@Nullable T target, int code, String message);

    void onRemoved(T target);
}
