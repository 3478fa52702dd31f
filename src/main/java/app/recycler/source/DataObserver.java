/*
 * Change callback. The shown sources pass true after replacing all contents and false after
 * appends or removals.
 */
package app.recycler.source;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

@UiThread
public interface DataObserver {
    void onChanged(boolean changed);

    @UiThread
    interface ListenerRegistry {
        void removeListener(@NonNull DataObserver listener);

        void addListener(@NonNull DataObserver listener);
    }
}
