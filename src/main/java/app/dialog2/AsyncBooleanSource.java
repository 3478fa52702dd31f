/*
 * Supplies a single boolean result asynchronously as an RxJava Observable.
 */
package app.dialog2;

import io.reactivex.Observable;

public interface AsyncBooleanSource {
    Observable<Boolean> call();
}
