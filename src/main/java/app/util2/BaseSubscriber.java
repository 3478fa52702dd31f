package app.util2;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Base of the app's Single observers: a subclass handles the value in onSuccess; a failure is
 * printed unless the subclass handles it too.
 */
public abstract class BaseSubscriber<T> extends DisposableSingleObserver<T> {

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
