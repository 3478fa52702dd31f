package com.kwai.chat.sdk.client;

/**
 * A message operation that failed, with its error code (and message when there is one).
 */
public class MessageException extends RuntimeException {

    private final int errorCode;

    public MessageException(int errorCode) {
        this(errorCode, "");
    }

    public MessageException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
