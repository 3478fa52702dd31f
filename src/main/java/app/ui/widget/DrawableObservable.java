/*
 * Shares one image download among many RxJava subscribers and hands the result to later ones. A
 * subscription made before success joins the observers list, and one that finds state INIT also
 * moves it to PREPARING and starts the download through ImageDownloader with a
 * DrawableLoadCallback. When that callback sets SUCCESS and calls notifyObserversOf, each waiting
 * observer is taken off the list and given the drawable. Subscriptions after SUCCESS get the
 * stored drawable and completion at once. Disposing a DrawableObserver takes it off the list; the
 * list is guarded by locking on itself.
 */
package app.ui.widget;

import android.graphics.drawable.Drawable;

import com.facebook.imagepipeline.request.ImageRequest;

import app.image.ImageDownloader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DrawableObservable extends Observable<Drawable> {
    /**
     * Wraps one downstream observer and doubles as its Disposable; observableRef points back at
     * the source until dispose clears it.
     */
    static class DrawableObserver implements Observer<Drawable>, Disposable {
        public AtomicReference<DrawableObservable> observableRef;

        public Observer<? super Drawable> src;

        public DrawableObserver(Observer<? super Drawable> src, DrawableObservable observable) {
            this.src = src;
            this.observableRef = new AtomicReference<>(observable);
        }

        @Override
        public void onNext(Drawable drawable) {
            src.onNext(drawable);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            src.onSubscribe(disposable);
        }

        @Override
        public void onComplete() {
            src.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            src.onError(e);
        }

        @Override
        public void dispose() {
            DrawableObservable observable = observableRef.get();
            if (observable != null) {
                removeObserverFrom(observable, this);
                observableRef.set(null);
            }
        }

        @Override
        public boolean isDisposed() {
            // Disposed once dispose has cleared the reference.
            return observableRef == null || observableRef.get() == null;
        }
    }

    public static final int STATE_INIT = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_SUCCESS = 2;

    /**
     * Moves from INIT to PREPARING on the first waiting subscription and to SUCCESS from the load
     * callback.
     */
    public AtomicInteger state = new AtomicInteger(STATE_INIT);
    public Drawable drawable;
    public ImageRequest request;

    public List<DrawableObserver> observers = new ArrayList<>();

    public DrawableObservable(ImageRequest request, Drawable drawable) {
        this.request = request;
        this.drawable = drawable;
    }

    private void removeObserver(DrawableObserver observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    public static void removeObserverFrom(DrawableObservable observable, DrawableObserver observer) {
        observable.removeObserver(observer);
    }

    private void notifyObservers() {
        synchronized (observers) {
            Iterator<DrawableObserver> it = observers.iterator();
            while (it.hasNext()) {
                DrawableObserver observer = it.next();
                // Removing each observer before delivery means each waiting observer gets the
                // drawable once; this path calls onNext only, while late subscribers also get
                // onComplete.
                it.remove();
                observer.onNext(drawable);
            }
        }
    }

    public static void notifyObserversOf(DrawableObservable observable) {
        observable.notifyObservers();
    }

    // The image is requested once; subscribers arriving before it loads wait in observers.
    @Override
    public void subscribeActual(Observer<? super Drawable> observer) {
        DrawableObserver drawableObserver = new DrawableObserver(observer, this);
        // onSubscribe comes first so the downstream holds its Disposable before any value can
        // arrive.
        observer.onSubscribe(drawableObserver);

        if (state.get() == STATE_SUCCESS) {
            drawableObserver.onNext(drawable);
            drawableObserver.onComplete();
        } else {
            synchronized (observers) {
                // Added before the download starts, so a callback that finishes quickly already
                // finds this observer in the list.
                observers.add(drawableObserver);
            }
            // Only a subscriber that still sees INIT starts the download; others in PREPARING just
            // wait in the list.
            if (state.get() == STATE_INIT) {
                state.set(STATE_PREPARING);
                ImageDownloader.download(request, new DrawableLoadCallback(this)
                );
            }
        }
    }
}
