/*
 * Fans one AbsListView scroll listener out to many. Listeners are added and removed on the main
 * thread. Each scroll callback goes to a snapshot of the list, in registration order.
 */
package app.widget.event;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import app.MainHandlerHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScrollListenerDispatcher implements AbsListView.OnScrollListener {

    /**
     * Holds no nulls and no instance twice; both rules are kept by addOnScrollListener.
     */
    public final List<OnScrollListener> mListeners = new ArrayList<OnScrollListener>();

    public void addOnScrollListener(OnScrollListener onScrollListener) {
        // Registration is checked to happen on the main thread; the dispatch methods below do not
        // check.
        MainHandlerHolder.assertMainThread();
        if (onScrollListener == null) {
            return;
        }
        // Matches by identity, not equals, so two distinct but equal listeners are both
        // registered.
        for (OnScrollListener listener : mListeners) {
            if (onScrollListener == listener) {
                return;
            }
        }
        mListeners.add(onScrollListener);
    }

    public void removeOnScrollListener(OnScrollListener onScrollListener) {
        MainHandlerHolder.assertMainThread();
        if (onScrollListener == null) {
            return;
        }

        Iterator<OnScrollListener> iterator = mListeners.iterator();
        while (iterator.hasNext()) {
            // Stops at the first identity match, which is the only one because add rejects
            // duplicates.
            if (onScrollListener == iterator.next()) {
                iterator.remove();
                break;
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int first, int count, int total) {
        // Iterates over a copy, so a listener that adds or removes listeners during the callback
        // does not break the loop; the change takes effect from the next event.
        List<OnScrollListener> iterableListeners = new ArrayList<OnScrollListener>(this.mListeners);
        for (OnScrollListener listener : iterableListeners) {
            listener.onScroll(absListView, first, count, total);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int state) {
        // Same snapshot dispatch as onScroll.
        List<OnScrollListener> iterableListeners = new ArrayList<OnScrollListener>(this.mListeners);
        for (OnScrollListener listener : iterableListeners) {
            listener.onScrollStateChanged(absListView, state);
        }
    }
}
