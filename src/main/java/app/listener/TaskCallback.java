/*
 * Completion callback with cancel, error and success outcomes, plus a default error code and
 * message.
 */
package app.listener;

public interface TaskCallback {
    int DEFAULT_CODE = 0;

    String DEFAULT_MESSAGE = "";

    void onCancel();

    void onError(int code, String message);

    void onSuccess();
}
