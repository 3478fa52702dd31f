package kayak.stubserver;

/**
 * A refused request. The envelope carries the code (status for the API, result for the account
 * service) and the message; the HTTP status stays 200 as the app's ErrorWrapInterceptor treats
 * any other HTTP status as a network failure.
 */
final class ApiError extends RuntimeException {
    /** AccountErrorCodes.NOT_LOGIN: the app's LoginRetryHandler reacts to 5. */
    static final int NOT_LOGIN = 5;
    /** The code the app's NetworkErrors shows as a wrong verification code. */
    static final int WRONG_SMS_CODE = 100110007;
    /** The code SubscriptionHelper2 takes as "already subscribed". */
    static final int ALREADY_SUBSCRIBED = 201;
    static final int NOT_FOUND = 404;
    static final int FORBIDDEN = 403;

    final int code;

    ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
