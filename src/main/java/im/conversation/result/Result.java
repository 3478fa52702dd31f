package im.conversation.result;

import e.b.G;
import e.b.H;

/**
 * Mutable result holder; the setters return this so calls can be chained.
 */
public class Result<T> {
    @G public int mResultCode;
    @H public T mResponse;
    public String mErrorMsg;

    public Result(int resultCode) {
        mResultCode = resultCode;
    }

    public Result(int resultCode, @H T response) {
        mResponse = response;
        mResultCode = resultCode;
    }

    public Result<T> setResponse(@H T response) {
        mResponse = response;
        return this;
    }

    public String getErrorMsg() {
        return this.mErrorMsg;
    }

    @H
    public T getResponse() {
        return this.mResponse;
    }

    @G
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
