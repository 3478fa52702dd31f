package app.inject.lifecycle;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import i.D.a.i_2;

import io.reactivex.internal.functions.Functions;

import k.a.A;

/**
 * Tying release to DESTROY makes the bindable drop the stream on its own.
 */
public final class LifecycleBinder {

    // Releases the bindable once the lifecycle stream reaches DESTROY.
    public static void bindUntilActivityDestroy(LifecycleBindable bindable, A observable) {
        // Next and error events are both passed to Functions.Xcj; only completion triggers
        // release.
        observable.compose(
                i_2.a(observable, ActivityEvent.DESTROY))
                .subscribe(
                        Functions.Xcj,
                        Functions.Xcj,
                        () -> bindable.release(observable));
    }

    // Releases the bindable once the lifecycle stream reaches DESTROY.
    public static void bindUntilFragmentDestroy(LifecycleBindable bindable, A observable) {
        observable.compose(i_2.a(observable, FragmentEvent.DESTROY))
                .subscribe(Functions.Xcj, Functions.Xcj, () -> bindable.release(observable));
    }
}
