// Stand-in for the player's media cache library (com.kwai.video.cache.AwesomeCacheInitConfig), a
// native library that no registry serves. init() loads nothing; it keeps the context and the loader
// it would load its native parts with.
package com.kwai.video.cache;

import android.content.Context;

public final class AwesomeCacheInitConfig {
    /** Loads one native library by name. */
    public interface SoLoader {
        void loadLibrary(String libName);
    }

    public static SoLoader sAwesomeCacheSoLoader;
    private static Context sContext;

    private AwesomeCacheInitConfig() {
    }

    /** @param loader the native library loader; null keeps sAwesomeCacheSoLoader */
    public static synchronized void init(Context context, SoLoader loader) {
        sContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        if (loader != null) {
            sAwesomeCacheSoLoader = loader;
        }
    }
}
