/*
 * Turns a media-selection activity result into one list of file paths on an ImagePicker's emitter.
 * The selected ids arrive as Uri strings under SELECTED_MEDIA. Each id is resolved to a data path
 * through ImagePicker.queryDataPath, and the list is emitted and then completed. An empty
 * selection fails with a LocalException of type FAIL, and a non-OK code fails with the owner's
 * cancelError.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.kuaishou.athena.common.LocalException;

import app.CollectionUtils;
import app.activity.result.ActivityResultListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;

public class MultiMediaResultHandler implements ActivityResultListener {
    public final ImagePicker owner;

    public final ObservableEmitter emitter;

    public MultiMediaResultHandler(final ImagePicker owner, final ObservableEmitter emitter) {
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

            List<String> paths = new ArrayList<>(selectIds.size());
            for (String id : selectIds) {
                // Paths keep the selection order, and a null path from the lookup is added as is
                // rather than skipped.
                paths.add(ImagePicker.queryDataPath(this.owner.activity, Uri.parse(id)));
            }
            if (CollectionUtils.isEmpty(paths)) {
                this.emitter.onError(new LocalException(LocalException.Type.FAIL));
            } else {
                try {
                    // An exception thrown by a downstream onNext is routed to onError here.
                    this.emitter.onNext(paths);
                    this.emitter.onComplete();
                } catch (Exception e) {
                    this.emitter.onError(e);
                }
            }
        } else {
            this.emitter.onError(this.owner.cancelError);
        }
    }
}
