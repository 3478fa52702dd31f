package app.recycler.source;

import e.b.G;
import e.b.V;

@V
public interface DataObserver {
    /**
     * ListDataSource passes true when setAll replaced everything and false after appends.
     */
    void onChanged(boolean changed);

    @V
    interface ListenerRegistry {
        void removeListener(@G DataObserver listener);

        void addListener(@G DataObserver listener);
    }
}
