package app.image.loader;

import i.n.b.a.b.a_2;

import java.io.File;

/**
 * Runs on the executor for a disk-cache hit. It reports onCacheHit first, then onSuccess, both
 * with the same file.
 */
public class CacheHitRunnable implements Runnable {
    public final ImageFileCache imageFileCache;
    public final a_2.a_3 callback;
    public final File file;

    public CacheHitRunnable(ImageFileCache imageFileCache, a_2.a_3 callback, File file) {
        this.imageFileCache = imageFileCache;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void run() {
        callback.onCacheHit(i.n.b.a.c.a_2.W(this.file), file);
        callback.onSuccess(this.file);
    }
}
