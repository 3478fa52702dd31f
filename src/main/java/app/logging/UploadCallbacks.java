/*
 * Static helpers that log an upload's success or failure at debug level through LogFacade, tagged
 * with the listener's simple class name; the progress hook does nothing.
 */
package app.logging;

import androidx.annotation.CallSuper;

import app.log4.LogFacade;

public final class UploadCallbacks {

    @CallSuper
    public static void onUploadSuccess(UploadListener listener) {
        LogFacade.d(listener.getClass().getSimpleName(),
                "upload obiwan log success!");
    }

    @CallSuper
    public static void onUploadFailure(UploadListener listner, int errorCode, String message) {
        LogFacade.d(listner.getClass().getSimpleName(), String.format(
                "upload obiwan log failed: %d: %s", errorCode, message));
    }

    public static void onUploadProgress(UploadListener listener, long finished, long total) {
    }

}
