package kwai.open.core;

import androidx.annotation.NonNull;

import com.kwai.auth.common.InternalResponse;

/**
 * Answer of an authorization through the sister app.
 */
public interface InternalAuthCallback {
    void onSuccess(@NonNull InternalResponse response);

    void onError(String errMsg, int errCode, String errExtra);

    void onCancel();
}
