/*
 * Reports a disk-cache hit to a loader callback. It detects the cached file's image type, sends
 * onCacheHit, then sends onSuccess with the same file, and ImageFileCache.loadImage runs it on the
 * local-storage read executor.
 */
package app.image.loader;

import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.metadata.ImageInfoExtractor;

import java.io.File;

public class CacheHitRunnable implements Runnable {
    public final ImageFileCache imageFileCache;
    public final ImageLoader.Callback callback;
    public final File file;

    public CacheHitRunnable(ImageFileCache imageFileCache, ImageLoader.Callback callback, File file) {
        this.imageFileCache = imageFileCache;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void run() {
        callback.onCacheHit(ImageInfoExtractor.getImageType(this.file), file);
        callback.onSuccess(this.file);
    }
}
