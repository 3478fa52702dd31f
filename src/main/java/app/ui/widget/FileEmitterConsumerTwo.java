package app.ui.widget;

import java.io.File;

import k.a.C;
import k.a.Emitter;
import k.a.f.Consumer;

/**
 * Emits the one file it receives and then completes the emitter, so a second accept call would
 * emit after completion.
 */
public final class FileEmitterConsumerTwo implements Consumer<File> {
    private final C<File> emitter;

    @Override
    public final void accept(File file) {
        Emitter<File> it = emitter;
        it.onNext(file);
        it.onComplete();
    }

    public FileEmitterConsumerTwo(C<File> emitter) {
        this.emitter = emitter;
    }
}
