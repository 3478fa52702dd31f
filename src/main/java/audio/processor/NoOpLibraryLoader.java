package audio.processor;

/**
 * Load handler that ignores every load request.
 */
public final class NoOpLibraryLoader implements LibraryLoader.LoadHandler {
    /**
     * Does nothing, so any library "loaded" through this handler is never actually loaded.
     */
    @Override
    public void loadLibrary(String libName) {}
}
