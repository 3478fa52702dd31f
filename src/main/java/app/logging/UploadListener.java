/*
 * Upload outcome and progress callbacks; outcome overrides must call super.
 */
package app.logging;

import androidx.annotation.CallSuper;

public interface UploadListener {
    @CallSuper
    void onSuccess();

    @CallSuper
    void onError(int error_code, String error_msg);

    void onProgress(long current, long total);
}
