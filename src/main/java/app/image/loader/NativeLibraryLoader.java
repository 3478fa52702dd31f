/*
 * Loads native libraries by passing each name to SafeLibraryLoader; ImagePipelineInitializer
 * installs it as the custom loader.
 */
package app.image.loader;

import app.SafeLibraryLoader;
import app.runtime.LibraryLoader;

public final class NativeLibraryLoader implements LibraryLoader {
    @Override
    public void loadLibrary(String libName) {
        SafeLibraryLoader.loadLibrary(libName);
    }
}
