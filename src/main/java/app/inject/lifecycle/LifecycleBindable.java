package app.inject.lifecycle;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import k.a.A;

/**
 * Receives a lifecycle stream to bind and is told, via release, which stream ended.
 */
public interface LifecycleBindable {
    void bindActivity(A<ActivityEvent> event);

    void bindFragment(A<FragmentEvent> event);

    void release(A event);
}
