// Stand-in for com.ks.ksuploader.KSUploaderCloseReason of the Kuaishou uploader SDK (not served on
// any registry): why the uploader closed one file. The int codes are this stand-in's own.
package com.ks.ksuploader;

public enum KSUploaderCloseReason {
    KSUploaderCloseReason_UploadSucceeded(0),
    KSUploaderCloseReason_UploadFailed(1),
    KSUploaderCloseReason_Cancelled(2),
    KSUploaderCloseReason_NetworkError(3),
    KSUploaderCloseReason_FileError(4);

    private final int value;

    KSUploaderCloseReason(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The reason with this code; an unknown code is a failure. */
    public static KSUploaderCloseReason valueOf(int value) {
        for (KSUploaderCloseReason reason : values()) {
            if (reason.value == value) {
                return reason;
            }
        }
        return KSUploaderCloseReason_UploadFailed;
    }
}
