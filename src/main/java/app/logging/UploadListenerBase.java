/*
 * Forwards success, failure and progress to the matching UploadCallbacks hook, passing itself;
 * subclasses overriding success or failure must call super so those hooks still run.
 */
package app.logging;

import androidx.annotation.CallSuper;

public class UploadListenerBase implements UploadListener {
    @Override
    @CallSuper
    public void onSuccess() {
        UploadCallbacks.onUploadSuccess(this);
    }

    @Override
    @CallSuper
    public void onError(int errorCode, String errorMsg) {
        UploadCallbacks.onUploadFailure(this, errorCode, errorMsg);
    }

    @Override
    public void onProgress(long current, long total) {
        UploadCallbacks.onUploadProgress(this, current, total);
    }
}
