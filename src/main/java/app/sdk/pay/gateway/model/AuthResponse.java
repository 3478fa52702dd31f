package app.sdk.pay.gateway.model;

/**
 * Raw answer of a third-party authorization: error code (0 ok, -2 cancelled, -4 denied), message and the vendor's
 * response object.
 */
public class AuthResponse {
    public int errorCode;
    public String errorMessage;
    public Object data;

    public AuthResponse(int errorCode, String errorMessage, Object data) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.data = data;
    }
}
