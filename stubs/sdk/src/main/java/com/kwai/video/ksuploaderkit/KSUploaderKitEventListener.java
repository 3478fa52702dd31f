// Stand-in for com.kwai.video.ksuploaderkit.KSUploaderKitEventListener of the Kuaishou uploader SDK
// (not served on any registry): what the uploader reports.
package com.kwai.video.ksuploaderkit;

import com.ks.ksuploader.KSUploaderCloseReason;

public interface KSUploaderKitEventListener {

    /** All files done (Success), or the upload stopped (Fail, Cancel); errorCode is a KSUploaderCloseReason code. */
    void onComplete(KSUploaderKitCommon.Status status, int errorCode, String token);

    /** The part of all bytes sent so far, 0 to 1. */
    void onProgress(double progress);

    default void onStateChanged(KSUploaderKitCommon.Status status) {
    }

    /** One file is done. */
    default void onUploadFinished(KSUploaderCloseReason reason, UploadResponse response) {
    }
}
