/*
 * Lets code that expects an ObservableEmitter push values straight into a plain Action, with no
 * real Rx subscription behind it.
 */
package app.chat.session.util;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/**
 * 只把onNext转发给Action的发射器，其余回调均为空实现
 * @param <T>
 */
public final class CallbackObserver<T> implements ObservableEmitter<T> {

    /**
     * 回调的对象
     */
    public interface Action<T> {
        void accept(T data);
    }

    public final Action<T> onNext;

    public CallbackObserver(Action<T> aAction) {
        onNext = aAction;
    }

    @Override
    public void onNext(T data) {
        // A null action is accepted, and values are then dropped silently.
        if (onNext != null) {
            onNext.accept(data);
        }
    }

    @Override
    public ObservableEmitter<T> serialize() {
        return null;
    }

    @Override
    public boolean tryOnError(Throwable error) {
        // Returning false tells the caller that the error was not delivered.
        return false;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public boolean isDisposed() {
        // It is never disposed, so producers that poll isDisposed keep emitting.
        return false;
    }

    @Override
    public void setDisposable(Disposable disposable) {

    }

    @Override
    public void setCancellable(Cancellable c) {

    }

}
