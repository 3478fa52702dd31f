package app.image.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.imagepipeline.request.ImageRequest;

import i.l.h.a.a.d_2;
import i.l.l.f.c_2;
import i.n.b.a.b.a_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * caching images are based on disk cache
 */
public final class ImageFileCache implements a_2 {

    /**
     * Each map holds at most one entry per request id. Every access goes through methods
     * synchronized on this object.
     */
    public final Map<Integer, i.l.f.e_2> pendingRequests = new HashMap<>(3);
    public final Map<Integer, File> pendingFiles = new HashMap<>(3);
    public final Context appContext;
    public final c_2 executor;

    public ImageFileCache(Context appContext) {
        this.appContext = appContext;
        this.executor = new c_2(Runtime.getRuntime().availableProcessors());
    }

    /**
     * Lets DownloadCallback reach the private putFile.
     */
    public static void storeDownloadedFile(ImageFileCache imageFileCache, int requestId, File file) {
        imageFileCache.putFile(requestId, file);
    }

    public static ImageFileCache create(Context appContext, i.l.l.f.t_2 config, d_2 stats) {
        i.l.h.a.a.e_2.a(appContext, config, stats, true);
        return new ImageFileCache(appContext);
    }

    public static ImageFileCache createDefault(Context appContext) {
        return create(appContext, null, null);
    }

    /**
     * Accepts null so callers can pass Map.remove results directly.
     */
    private void deleteFile(File file) {
        if (file != null) {
            file.delete();
        }
    }

    private synchronized void putRequest(int requestId, i.l.f.e_2 result) {
        pendingRequests.put(requestId, result);
    }

    private synchronized void putFile(int requestId, File file) {
        pendingFiles.put(requestId, file);
    }

    /**
     * Accepts null for the same reason as deleteFile.
     */
    private void closeRequest(i.l.f.e_2 request) {
        if (request != null) {
            request.close();
        }
    }

    /**
     * Returns the disk-cache file for the request's key when an entry exists. Otherwise it returns
     * request.wk(). The caller checks whether the returned file exists.
     */
    private File resolveCacheFile(ImageRequest request) {
        i.l.c.b.m_2 cacheManger = i.l.l.f.w.getInstance().Zfa();
        i.l.c.a.c_2 cacheKey = i.l.l.d.v_2.getInstance().c(request, false);
        File result = request.wk();
        boolean hasDiskCache = cacheManger.p(cacheKey);
        // A present key whose entry comes back null keeps the fallback file.
        if (hasDiskCache && cacheManger.c(cacheKey) != null) {
            result = ((i.l.b.c_2) cacheManger.c(cacheKey)).getFile();
        }
        return result;
    }

    @Override
    public synchronized void cancel(int requestId) {
        // Closes the source and deletes the file for this id. Either one may be absent.
        closeRequest(pendingRequests.remove(requestId));
        deleteFile(pendingFiles.remove(requestId));
    }

    @Override
    public synchronized void cancelAll() {
        // Takes copies so both maps are empty before any request is closed or any file is deleted.
        List<i.l.f.e_2> requests = new ArrayList<>(pendingRequests.values());
        pendingRequests.clear();
        for (i.l.f.e_2 request : requests) {
            closeRequest(request);
        }
        List<File> files = new ArrayList<>(pendingFiles.values());
        pendingFiles.clear();
        for (File file : files) {
            deleteFile(file);
        }
    }

    @Override
    public void e(Uri url) {
        i.l.h.a.a.e_2.ica().k(ImageRequest.I(url), false);
    }

    @SuppressLint("WrongThread")
    @Override
    public void a(int requestId, Uri url, a_2.a_3 callback) {
        ImageRequest request = ImageRequest.I(url);
        File file = resolveCacheFile(request);
        if (file.exists()) {
            executor.Ol().execute(new CacheHitRunnable(this, callback, file));
        } else {
            callback.onStart();
            callback.onProgress(0);
            i.l.f.e_2<i.l.e.j.c_2<PooledByteBuffer>> result = i.l.h.a.a.e_2.ica().e(request, true);
            result.a(new DownloadCallback(this, appContext, callback, requestId), executor._i());
            // Closes and deletes anything still held for this id, so each id tracks only its
            // latest data source.
            cancel(requestId);
            putRequest(requestId, result);
        }
    }

    public static ImageFileCache create(Context appContext, i.l.l.f.t_2 config) {
        return create(appContext, config, null);
    }

}
