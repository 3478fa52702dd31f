/*
 * Implements the big-image viewer's loader on top of the Fresco pipeline and serves files straight
 * from its disk cache. loadImage looks up the encoded disk-cache file for a URI. If that file
 * exists, the callback is answered on a local-read executor; otherwise an encoded fetch starts and
 * a DownloadCallback writes the bytes to a temp file. Running data sources and temp files are
 * tracked per request id in two maps guarded by this object's lock, and cancel or cancelAll close
 * the sources and delete the files.
 */
package app.image.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.imagepipeline.request.ImageRequest;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.DraweeConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.DefaultExecutorSupplier;
import com.github.piasy.biv.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * caching images are based on disk cache
 */
public final class ImageFileCache implements ImageLoader {

    /**
     * Keyed by request id. putRequest replaces entries, and cancel or cancelAll remove them.
     */
    public final Map<Integer, DataSource> pendingRequests = new HashMap<>(3);
    /**
     * Holds the temp files recorded by DownloadCallback. Each is deleted when its request id is
     * cancelled.
     */
    public final Map<Integer, File> pendingFiles = new HashMap<>(3);
    public final Context appContext;
    public final DefaultExecutorSupplier executor;

    public ImageFileCache(Context appContext) {
        this.appContext = appContext;
        // The thread pools are sized from the processor count.
        this.executor = new DefaultExecutorSupplier(Runtime.getRuntime().availableProcessors());
    }

    /**
     * Static entry point that DownloadCallback uses to record a finished download under its
     * request id.
     */
    public static void storeDownloadedFile(ImageFileCache imageFileCache, int requestId, File file) {
        imageFileCache.putFile(requestId, file);
    }

    public static ImageFileCache create(Context appContext, ImagePipelineConfig config, DraweeConfig stats) {
        Fresco.initialize(appContext, config, stats, false); // no native code: the build ships no native libraries
        return new ImageFileCache(appContext);
    }

    public static ImageFileCache createDefault(Context appContext) {
        return create(appContext, null, null);
    }

    private void deleteFile(File file) {
        if (file != null) {
            file.delete();
        }
    }

    private synchronized void putRequest(int requestId, DataSource result) {
        pendingRequests.put(requestId, result);
    }

    private synchronized void putFile(int requestId, File file) {
        pendingFiles.put(requestId, file);
    }

    private void closeRequest(DataSource request) {
        if (request != null) {
            request.close();
        }
    }

    /**
     * Starts from the request's source file. It switches to the main disk cache's file when that
     * cache holds the encoded cache key and the resource resolves.
     */
    private File resolveCacheFile(ImageRequest request) {
        FileCache cacheManger = ImagePipelineFactory.getInstance().getMainFileCache();
        CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, false);
        File result = request.getSourceFile();
        boolean hasDiskCache = cacheManger.hasKey(cacheKey);
        if (hasDiskCache && cacheManger.getResource(cacheKey) != null) {
            result = ((FileBinaryResource) cacheManger.getResource(cacheKey)).getFile();
        }
        return result;
    }

    @Override
    public synchronized void cancel(int requestId) {
        // Both maps drop this id, so a second cancel for the same id does nothing.
        closeRequest(pendingRequests.remove(requestId));
        deleteFile(pendingFiles.remove(requestId));
    }

    @Override
    public synchronized void cancelAll() {
        // Takes a snapshot of the values and clears the maps before closing and deleting, so the
        // maps end up empty even if a close throws.
        List<DataSource> requests = new ArrayList<>(pendingRequests.values());
        pendingRequests.clear();
        for (DataSource request : requests) {
            closeRequest(request);
        }
        List<File> files = new ArrayList<>(pendingFiles.values());
        pendingFiles.clear();
        for (File file : files) {
            deleteFile(file);
        }
    }

    @Override
    public void prefetch(Uri url) {
        Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(url), false);
    }

    @SuppressLint("WrongThread")
    @Override
    public void loadImage(int requestId, Uri url, ImageLoader.Callback callback) {
        ImageRequest request = ImageRequest.fromUri(url);
        File file = resolveCacheFile(request);
        // A resolved file that exists counts as a cache hit and skips the network entirely.
        if (file.exists()) {
            executor.forLocalStorageRead().execute(new CacheHitRunnable(this, callback, file));
        } else {
            callback.onStart();
            callback.onProgress(0);
            DataSource<CloseableReference<PooledByteBuffer>> result = Fresco.getImagePipeline().fetchEncodedImage(request, true);
            // Download callbacks run on the background-task executor.
            result.subscribe(new DownloadCallback(this, appContext, callback, requestId), executor.forBackgroundTasks());
            // Closes any earlier request under the same id and deletes its file before the new
            // data source is recorded.
            cancel(requestId);
            putRequest(requestId, result);
        }
    }

    /**
     * Overload for callers that have no Drawee config.
     */
    public static ImageFileCache create(Context appContext, ImagePipelineConfig config) {
        return create(appContext, config, null);
    }

}
