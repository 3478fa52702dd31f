/*
 * Mutable generic outcome holding a result code, an optional response and an error message. The
 * setters return this, so a result can be built in one chain, e.g. new
 * Result<>(code).setResponse(value).setErrorMsg(msg). Fields a constructor does not take stay
 * null.
 */
package im.conversation.result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Result<T> {
    @NonNull public int mResultCode;
    @Nullable public T mResponse;
    public String mErrorMsg;

    public Result(int resultCode) {
        mResultCode = resultCode;
    }

    public Result(int resultCode, @Nullable T response) {
        mResponse = response;
        mResultCode = resultCode;
    }

    public Result<T> setResponse(@Nullable T response) {
        mResponse = response;
        return this;
    }

    public String getErrorMsg() {
        return this.mErrorMsg;
    }

    @Nullable
    public T getResponse() {
        return this.mResponse;
    }

    @NonNull
    public int getResultCode() {
        return this.mResultCode;
    }

    public Result<T> setErrorMsg(String errorMsg) {
        mErrorMsg = errorMsg;
        return this;
    }

    public Result<T> setResultCode(int resultCode) {
        mResultCode = resultCode;
        return this;
    }

    public Result(int responseCode, String errorMsg) {
        mErrorMsg = errorMsg;
        mResultCode = responseCode;
    }
}
