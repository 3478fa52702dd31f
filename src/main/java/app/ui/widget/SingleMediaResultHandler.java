/*
 * Resolves a single-media selection into one File on an ImagePicker's emitter, optionally cropping
 * it first. Only the first id in SELECTED_MEDIA is used; it is parsed as a Uri and mapped to a
 * data path through ImagePicker.queryDataPath. Without cropOptions, a File for that path is
 * emitted; with them, the crop flow's file or error is forwarded instead. An empty selection or an
 * unresolved path fails with a LocalException of type FAIL, and a non-OK result fails with the
 * owner's cancelError.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.kuaishou.athena.common.LocalException;

import app.CollectionUtils;
import app.activity.result.ActivityResultListener;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public class SingleMediaResultHandler implements ActivityResultListener {
    public final ImagePicker owner;

    public final ObservableEmitter emitter;

    public SingleMediaResultHandler(final ImagePicker owner, final ObservableEmitter emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }


    @Override
    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            List<String> selectIds = data.getStringArrayListExtra("SELECTED_MEDIA");
            if (CollectionUtils.isEmpty(selectIds)) {
                this.emitter.onError(new LocalException(LocalException.Type.FAIL));
                return;
            }
            // Any ids after the first are ignored; for example, three selected ids still yield
            // only the first one's file.
            String path = ImagePicker.queryDataPath(this.owner.activity, Uri.parse(selectIds.get(0)));
            if (this.owner.cropOptions == null) {
                if (path == null) {
                    this.emitter.onError(new LocalException(LocalException.Type.FAIL));
                } else {
                    try {
                        // A throw from a downstream onNext is caught here and turned into onError.
                        this.emitter.onNext(new File(path));
                        this.emitter.onComplete();
                    } catch (Exception e) {
                        this.emitter.onError(e);
                    }
                }
            } else if (path == null) {
                this.emitter.onError(new LocalException(LocalException.Type.FAIL));
            } else {
                // When cropping, path goes to Uri.parse after the same null check used on the branch
                // above.
                ImagePicker.cropImageFor(this.owner, Uri.parse(path)).subscribe(file -> {
                    // The cropped file replaces the source path, and the stream completes right
                    // after it.
                    this.emitter.onNext(file);
                    this.emitter.onComplete();
                }, (Consumer<Throwable>) this.emitter::onError);
            }
        } else {
            this.emitter.onError(this.owner.cancelError);
        }
    }
}
