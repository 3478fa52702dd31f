/*
 * Turns a callback that delivers a file into an Observable: each accepted file is emitted and the
 * stream is completed right after it.
 */
package app.ui.widget;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class FileEmitterConsumer implements Consumer<File> {
    private final ObservableEmitter<File> emitter;

    @Override
    public final void accept(File file) {
        emitter.onNext(file);
        emitter.onComplete();
    }

    public FileEmitterConsumer(ObservableEmitter<File> emitter) {
        this.emitter = emitter;
    }
}
