/*
 * Loads native libraries by name through a replaceable LibraryLoader and falls back to ReLinker
 * with a stored Context. Both fields are static and volatile, so a value set by setCustomLoader or
 * init on one thread is seen by the others.
 */
package app.runtime;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;

public class NativeLoader {

    public static volatile LibraryLoader customLoader;
    public static volatile Context sContext;

    public static void setCustomLoader(LibraryLoader loader) {
        customLoader = loader;
    }

    public static void init(Context context) {
        sContext = context;
    }

    /**
     * With no custom loader set, init must already have run, because sContext is what gets passed
     * to ReLinker.
     */
    public static void loadLibrary(String library) {
        if (customLoader != null) {
            customLoader.loadLibrary(library);
        } else {
            // falls back to ReLinker when no custom loader is set
            ReLinker.recursively().loadLibrary(sContext, library);
        }
    }
}
