/*
 * Routes native library loads through a swappable, volatile handler that starts as
 * System.loadLibrary; setHandler ignores null, and resetHandler switches to a handler that loads
 * nothing.
 */
package audio.processor;

public class LibraryLoader {
    public static volatile LoadHandler sHandler = new SystemLoader();

    public static void setHandler(LoadHandler handler) {
        if (handler != null) {
            LibraryLoader.sHandler = handler;
        }
    }

    /**
     * After this, loadLibrary calls do nothing until setHandler installs another handler.
     */
    public static void resetHandler() {
        sHandler = new NoOpLibraryLoader();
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
