package app.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.activity.result.ActivityResultListener;

import k.a.C;
import k.a.f.g_2;

/**
 * Completes a camera capture: emits the captured file, or the cropped result when crop options are
 * set.
 */
public class CameraResultHandler implements ActivityResultListener {
    public final ImagePicker owner;

    public final C emitter;

    public CameraResultHandler(final ImagePicker owner, final C emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // With no crop options, the raw capture file is emitted without any processing.
            if (this.owner.cropOptions == null) {
                this.emitter.onNext(this.owner.captureFile);
                this.emitter.onComplete();
            } else {
                ImagePicker.cropImageFor(this.owner, Uri.fromFile(this.owner.captureFile))
                        .subscribe(file -> {
                            this.emitter.onNext(file);
                            this.emitter.onComplete();
                        }, (g_2<Throwable>) this.emitter::onError);
            }
        } else {
            // Any result other than OK, cancel included, is reported as the owner's cancelError.
            this.emitter.onError(this.owner.cancelError);
        }
    }
}
