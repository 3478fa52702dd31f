/*
 * Holds a signal reply's result code, error message, error bytes and parsed MessageNano result as
 * public mutable fields with plain accessors.
 */
package app.message.client;

import com.google.protobuf.nano.MessageNano;

public class SignalResponse<T extends MessageNano> {
    public int resultCode;
    public String errorMsg;
    public byte[] errorData;
    public T result;

    public SignalResponse() {
    }

    public byte[] getErrorData() {
        return this.errorData;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public T getResult() {
        return this.result;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    /**
     * Success means resultCode is exactly 0. That is also the default for a new instance, so an
     * unset response reports success.
     */
    public boolean isSuccess() {
        return this.resultCode == 0;
    }

    public void setErrorData(byte[] errorData) {
        this.errorData = errorData;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
