/*
 * Receives activity or fragment lifecycle streams; LifecycleBinder calls release with the same
 * stream once DESTROY ends it.
 */
package app.inject.lifecycle;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;

public interface LifecycleBindable {
    void bindActivity(Observable<ActivityEvent> event);

    void bindFragment(Observable<FragmentEvent> event);

    void release(Observable event);
}
