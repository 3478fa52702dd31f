package com.kuaishou.android.security.ku;

/**
 * Error of the security SDK, carrying its numeric error code.
 */
public class KSException extends Exception {

    private final int errorCode;

    public KSException(int errorCode) {
        super("KSException code " + errorCode);
        this.errorCode = errorCode;
    }

    public KSException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public KSException(Throwable cause, int errorCode) {
        super("KSException code " + errorCode, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
