/*
 * Converts a file-picking activity result into a single File emission on an ImagePicker's emitter.
 * A non-OK result code or a missing Intent ends the stream with the owner's cancelError instead.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.activity.result.ActivityResultListener;

import java.io.File;

import io.reactivex.ObservableEmitter;

public class FileResultHandler implements ActivityResultListener {
    public final ImagePicker owner;

    public final ObservableEmitter emitter;

    public FileResultHandler(final ImagePicker owner, final ObservableEmitter emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                this.emitter.onError(this.owner.cancelError);
                return;
            }
            try {
                // The path is read from the Intent's action string parsed as a Uri. Any exception
                // from parsing or from building the File becomes onError instead of escaping the
                // callback.
                File file = new File(Uri.parse(data.getAction()).getPath());
                this.emitter.onNext(file);
                this.emitter.onComplete();
            } catch (Exception e) {
                this.emitter.onError(e);
            }
        } else {
            this.emitter.onError(this.owner.cancelError);
        }
    }
}
