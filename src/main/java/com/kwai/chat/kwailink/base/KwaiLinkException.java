package com.kwai.chat.kwailink.base;

/**
 * A failure of the link with its error code.
 */
public class KwaiLinkException extends Exception {

    private final int errorCode;

    public KwaiLinkException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "KwaiLinkException{errorCode=" + errorCode + ", message=" + getMessage() + "}";
    }
}
