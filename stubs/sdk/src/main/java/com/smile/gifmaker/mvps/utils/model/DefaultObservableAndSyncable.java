// Stand-in for com.smile.gifmaker.mvps.utils.model.DefaultObservableAndSyncable of the maker's
// presenter framework (not served on any registry): a model object whose observers are told of a
// change, and whose other live copies with the same business id take the change over (sync).
package com.smile.gifmaker.mvps.utils.model;

import com.smile.gifmaker.mvps.utils.DefaultObservable;
import com.smile.gifmaker.mvps.utils.sync.AutoSyncHelper;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.io.Serializable;

import io.reactivex.Observable;

public abstract class DefaultObservableAndSyncable<T extends DefaultObservableAndSyncable<T>> implements Serializable {
    private static final long serialVersionUID = 1L;

    private DefaultObservable<T> mDefaultObservable = new DefaultObservable<>();

    /** Id under which live copies of the same object are kept in step. */
    public abstract String getBizId();

    /** Takes over the state that other, a copy with the same id, has changed. */
    public abstract void sync(T other);

    public Observable<T> observable() {
        return observer().observable();
    }

    /** Tells this object's observers, and passes the change on to its other live copies. */
    @SuppressWarnings("unchecked")
    public void notifyChanged() {
        observer().notifyChanged((T) this);
        AutoSyncHelper.getInstance().syncOthers((T) this);
    }

    /** Lets other copies with the same id follow this one's changes. */
    @SuppressWarnings("unchecked")
    public T startSync() {
        AutoSyncHelper.getInstance().register((T) this);
        return (T) this;
    }

    /** Keeps this copy in step with the others while the activity lives (until DESTROY). */
    public void bindActivity(final Observable<ActivityEvent> lifecycle) {
        startSync();
        lifecycle.filter(event -> event == ActivityEvent.DESTROY).take(1)
                .subscribe(event -> release(lifecycle), error -> release(lifecycle));
    }

    /** Keeps this copy in step with the others while the fragment lives (until DESTROY). */
    public void bindFragment(final Observable<FragmentEvent> lifecycle) {
        startSync();
        lifecycle.filter(event -> event == FragmentEvent.DESTROY).take(1)
                .subscribe(event -> release(lifecycle), error -> release(lifecycle));
    }

    /** Stops following the other copies; may be called more than once. */
    public void release(Observable<?> lifecycle) {
        AutoSyncHelper.getInstance().unregister(this);
    }

    private DefaultObservable<T> observer() {
        if (mDefaultObservable == null) {
            mDefaultObservable = new DefaultObservable<>();
        }
        return mDefaultObservable;
    }
}
