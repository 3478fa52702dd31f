package image.turbojpeg;

/**
 * Load handler that ignores every load request.
 */
public final class SilentLibraryLoader implements TurboLibraryLoader.LoadHandler {
    @Override
    public void loadLibrary(String libName) {}
}
