package app.logging;

import androidx.annotation.CallSuper;

/**
 * Forwards every upload event to UploadCallbacks. Subclasses must call super on success and error.
 */
public class UploadListenerBase implements UploadListener {
    @Override
    @CallSuper
    public void onSuccess() {
        UploadCallbacks.onUploadSuccess(this);
    }

    @Override
    @CallSuper
    public void onError(int i, String s) {
        UploadCallbacks.onUploadFailure(this, i, s);
    }

    @Override
    public void onProgress(long l, long l1) {
        UploadCallbacks.onUploadProgress(this, l, l1);
    }
}
