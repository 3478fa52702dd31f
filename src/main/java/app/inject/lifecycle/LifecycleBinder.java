package app.inject.lifecycle;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import com.trello.rxlifecycle3.RxLifecycle;

import io.reactivex.internal.functions.Functions;

import io.reactivex.Observable;

/**
 * Tying release to DESTROY makes the bindable drop the stream on its own.
 */
public final class LifecycleBinder {

    // Releases the bindable once the lifecycle stream reaches DESTROY.
    public static void bindUntilActivityDestroy(LifecycleBindable bindable, Observable observable) {
        // Next and error events are both passed to Functions.emptyConsumer(); only completion triggers
        // release.
        observable.compose(
                RxLifecycle.bindUntilEvent(observable, ActivityEvent.DESTROY))
                .subscribe(
                        Functions.emptyConsumer(),
                        Functions.emptyConsumer(),
                        () -> bindable.release(observable));
    }

    // Releases the bindable once the lifecycle stream reaches DESTROY.
    public static void bindUntilFragmentDestroy(LifecycleBindable bindable, Observable observable) {
        observable.compose(RxLifecycle.bindUntilEvent(observable, FragmentEvent.DESTROY))
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer(), () -> bindable.release(observable));
    }
}
