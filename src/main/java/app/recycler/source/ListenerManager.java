/*
 * Holds observers in a HashSet, so each observer is kept once and the call order is not defined,
 * and passes each change to all of them.
 */
package app.recycler.source;

import app.AppGlobals;

import com.velbeno.utility.Log;

import java.util.HashSet;
import java.util.Set;

public final class ListenerManager implements DataObserver, DataObserver.ListenerRegistry {
    public Set<DataObserver> mListeners = new HashSet<>();

    @Override
    public void onChanged(boolean changed) {
        for (DataObserver listener : mListeners) {
            try {
                listener.onChanged(changed);
                continue;
            } catch (Exception err) {
                // Outside debug builds, a failing listener is logged and the remaining listeners
                // still run. In debug builds the exception is rethrown, and listeners not yet
                // called are skipped.
                if (!AppGlobals.DEBUG) {
                    Log.e("datasource", "", err);
                    continue;
                } else {
                    throw err;
                }
            }
        }
    }

    @Override
    public void removeListener(DataObserver listener) {
        mListeners.remove(listener);
    }

    @Override
    public void addListener(DataObserver listener) {
        mListeners.add(listener);
    }
}
