package app.middleware.api;

/**
 * Where push infrastructure requests go: the base URL of the push server.
 */
public interface PushStatusParams {
    String getBaseUrl();
}
