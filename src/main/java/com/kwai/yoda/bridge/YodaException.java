package com.kwai.yoda.bridge;

/**
 * Failure of a bridge function; the bridge answers the page with its result code (for example
 * 125002 failed, 125007 bad parameter) and message.
 */
public class YodaException extends Exception {

    private final int mResult;

    public YodaException(int result, String message) {
        super(message);
        mResult = result;
    }

    public int getResult() {
        return mResult;
    }
}
