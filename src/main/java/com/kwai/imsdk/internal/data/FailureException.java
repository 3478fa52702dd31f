/*
 * Checked exception carrying an int result code, an error message and an optional attached value,
 * with setters that return the same instance so calls can be chained.
 */
package com.kwai.imsdk.internal.data;

import androidx.annotation.NonNull;

public class FailureException extends Exception {

    /**
     * Leaves mResultCode at 0 and mErrorMsg and mValue null.
     */
    public FailureException() {
    }

    /**
     * The message is kept only in mErrorMsg and is not passed to Exception, so getMessage() stays
     * null.
     */
    public FailureException(int result, String errorMsg) {
        this.mErrorMsg = errorMsg;
        this.mResultCode = result;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    @NonNull
    public int getResultCode() {
        return mResultCode;
    }

    public Object getValue() {
        return mValue;
    }

    public FailureException setErrorMsg(String errorMsg) {
        this.mErrorMsg = errorMsg;
        return this;
    }

    public FailureException setValue(Object value) {
        this.mValue = value;
        return this;
    }

    public static final long serialVersionUID = -8324500884210429211L;

    public Object mValue;
    public String mErrorMsg;
    @NonNull
    public int mResultCode;
}
