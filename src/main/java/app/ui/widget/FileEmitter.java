/*
 * RxJava consumer that passes one received value to an emitter as a File and then completes it, so
 * a single result becomes a one-item stream.
 */
package app.ui.widget;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class FileEmitter implements Consumer {
    private final ObservableEmitter emitter;

    @Override
    public final void accept(Object file) {
        emitter.onNext((File) file);
        emitter.onComplete();
    }

    public FileEmitter(ObservableEmitter emitter) {
        this.emitter = emitter;
    }
}
