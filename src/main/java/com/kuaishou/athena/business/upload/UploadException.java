/*
 * An upload failure as a Throwable that carries the uploader status and either a close reason or
 * an integer code, depending on which constructor built it.
 */
package com.kuaishou.athena.business.upload;

import com.ks.ksuploader.KSUploaderCloseReason;
import com.kwai.video.ksuploaderkit.KSUploaderKitCommon;

public class UploadException extends Throwable {

    public KSUploaderKitCommon.Status status;
    public KSUploaderCloseReason ksUploaderCloseReason;
    public int code;

    /**
     * status must be non-null because its toString is called; code stays 0 here.
     */
    public UploadException(KSUploaderCloseReason ksUploaderCloseReason, KSUploaderKitCommon.Status status) {
        super(status.toString());
        this.status = status;
        this.ksUploaderCloseReason = ksUploaderCloseReason;
    }

    /**
     * ksUploaderCloseReason stays null here and prints as an empty string in getMessage.
     */
    public UploadException(int code, KSUploaderKitCommon.Status status) {
        super(status.toString());
        this.code = code;
        this.status = status;
    }

    @Override
    public String getMessage() {
        // The base message already is status.toString(), so the status text appears twice in the
        // result.
        return super.getMessage() + "   ksUploaderCloseReason:   " + (ksUploaderCloseReason != null ? ksUploaderCloseReason : "") + "   status:  " + status;
    }
}
