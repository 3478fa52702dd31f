/*
 * Holds a volatile, process-wide handler through which loadLibrary sends every native load,
 * starting with System.loadLibrary.
 */
package image.turbojpeg;

public class TurboLibraryLoader {
    public static volatile LoadHandler sHandler = new SystemLoader();

    public static void setHandler(LoadHandler handler) {
        // Null is ignored, keeping the current handler.
        if (handler != null) {
            TurboLibraryLoader.sHandler = handler;
        }
    }

    public static void resetHandler() {
        // Resets to a silent handler rather than the system one, so later loads become no-ops
        // until setHandler replaces it.
        sHandler = new SilentLibraryLoader();
    }

    public static void loadLibrary(String libName) {
        sHandler.loadLibrary(libName);
    }

    /**
     * General library loader interface. Implement this interface to redefine any native library loading logic.
     */
    public interface LoadHandler {
        void loadLibrary(String libName);
    }

    public static class SystemLoader implements LoadHandler {
        @Override
        public void loadLibrary(String libName) {
            System.loadLibrary(libName);
        }
    }
}
