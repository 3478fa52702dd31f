// Stand-in for com.smile.gifmaker.mvps.utils.DefaultObservable of the maker's presenter framework (not
// served on any registry): tells observers that a model object changed. It is written into parcels
// (serializable); the observers themselves are not carried over.
package com.smile.gifmaker.mvps.utils;

import java.io.Serializable;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class DefaultObservable<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private transient Subject<T> mSubject;

    private synchronized Subject<T> subject() {
        if (mSubject == null) {
            mSubject = PublishSubject.<T>create().toSerialized();
        }
        return mSubject;
    }

    /** Emits the changed object on every notifyChanged. */
    public Observable<T> observable() {
        return subject();
    }

    public void notifyChanged(T changed) {
        subject().onNext(changed);
    }

    public boolean hasObservers() {
        return mSubject != null && mSubject.hasObservers();
    }
}
