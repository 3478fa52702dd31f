package app.util3;

/**
 * Result of a registration request (push token, hybrid config).
 */
public interface RegisterResultCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable error);
}
