package app;

/**
 * Callback for asynchronous resource loading completion.
 */
public interface LoadCallback {
    /**
     * Callers of onLoad receive the loaded result as a string.
     */
    void onLoad(String result);
}
