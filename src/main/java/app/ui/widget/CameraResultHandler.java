/*
 * Turns a camera-capture activity result into emissions on an RxJava emitter owned by an
 * ImagePicker request. On success it emits the owner's captureFile directly. When cropOptions are
 * set, it runs the crop flow first and forwards that flow's file or error instead. Any other
 * result code ends the stream with the owner's shared cancelError.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.activity.result.ActivityResultListener;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public class CameraResultHandler implements ActivityResultListener {
    public final ImagePicker owner;

    public final ObservableEmitter emitter;

    public CameraResultHandler(final ImagePicker owner, final ObservableEmitter emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (this.owner.cropOptions == null) {
                this.emitter.onNext(this.owner.captureFile);
                this.emitter.onComplete();
            } else {
                // The cropped file replaces the raw capture, and the crop observable's errors go
                // straight to this emitter.
                ImagePicker.cropImageFor(this.owner, Uri.fromFile(this.owner.captureFile))
                        .subscribe(file -> {
                            this.emitter.onNext(file);
                            this.emitter.onComplete();
                        }, (Consumer<Throwable>) this.emitter::onError);
            }
        } else {
            this.emitter.onError(this.owner.cancelError);
        }
    }
}
