package app.logging;

import e.b.i_2;

import app.log4.LogFacade;

public final class UploadCallbacks {

    @i_2
    public static void onUploadSuccess(UploadListener listener) {
        // The class name of the listener serves as the log tag, so a null listener throws here.
        LogFacade.debug(listener.getClass().getSimpleName(),
                "upload obiwan log success!");
    }

    @i_2
    public static void onUploadFailure(UploadListener listner, int errorCode, String message) {
        // %d requires errorCode to be an int, which it always is; message may be null and then
        // prints "null".
        LogFacade.debug(listner.getClass().getSimpleName(), String.format(
                "upload obiwan log failed: %d: %s", errorCode, message));
    }

    public static void onUploadProgress(UploadListener listener, long finished, long total) {
    }

}
