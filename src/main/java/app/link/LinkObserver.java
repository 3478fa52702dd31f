/*
 * Adapts an RxJava Observer to link callbacks: each onNext item goes to onSuccess, each error
 * becomes a LinkError for onFail, and completion calls onFinish. Every callback runs inside a
 * try/catch that logs any throwable, so a failing handler does not propagate back into the stream.
 * onSubscribe stores the Disposable so callers can cancel later.
 */
package app.link;

import com.kwai.middleware.azeroth.link.LinkError;

import app.util.log.AppLogger;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public abstract class LinkObserver<T> implements Observer<T> {

    @NotNull
    public Disposable disposable;

    public void onFinish() {
    }

    public abstract void onFail(@NotNull LinkError linkError);

    public abstract void onSuccess(T t);

    @NotNull
    public final Disposable getDisposable() {
        Disposable disposable = this.disposable;
        // Reading this before onSubscribe has run throws, because the field starts unset.
        if (disposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposable");
        }
        return disposable;
    }

    public final void setDisposable(@NotNull Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "<set-?>");
        this.disposable = disposable;
    }

    /**
     * A throw from onSuccess is logged here and does not reach onError.
     */
    private final void notifySuccess(T t) {
        try {
            onSuccess(t);
        } catch (Throwable throwable) {
            AppLogger.INSTANCE.e(throwable);
        }
    }

    private final void notifyFail(LinkError linkError) {
        try {
            onFail(linkError);
        } catch (Throwable throwable) {
            AppLogger.INSTANCE.e(throwable);
        }
    }

    private final void onFinishSafely() {
        try {
            onFinish();
        } catch (Throwable throwable) {
            AppLogger.INSTANCE.e(throwable);
        }
    }

    /**
     * This method is not final, so a subclass that overrides it must still store d, or
     * getDisposable will throw.
     */
    @Override
    public void onSubscribe(@NotNull Disposable d) {
        Intrinsics.checkParameterIsNotNull(d, "d");
        this.disposable = d;
    }

    @Override
    public final void onNext(T t) {
        notifySuccess(t);
    }

    @Override
    public final void onError(@NotNull Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        // LinkError instances pass through unchanged; any other throwable is wrapped, and only its
        // cause goes into the message.
        if (e instanceof LinkError) {
            notifyFail((LinkError) e);
            return;
        }
        // The error code is left at its default.
        LinkError linkError = new LinkError("The observer received unknown error: " + e.getCause());
        notifyFail(linkError);
    }

    @Override
    public final void onComplete() {
        onFinishSafely();
    }
}
