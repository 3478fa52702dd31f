/*
 * Completes a network download for ImageFileCache. Failures and progress go straight to the loader
 * callback. On success the temp file is first recorded under the request id, and then the callback
 * receives onFinish, onCacheMiss with the detected type, and onSuccess.
 */
package app.image.loader;

import android.content.Context;

import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.metadata.ImageInfoExtractor;

import java.io.File;

public class DownloadCallback extends BaseFileDownloadConsumer {
    public final ImageFileCache imageFileCache;
    public final ImageLoader.Callback callback;
    public final int requestId;

    public DownloadCallback(ImageFileCache imageFileCache, Context context, ImageLoader.Callback callback, int requestId) {
        super(context);
        this.imageFileCache = imageFileCache;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void onFailure(Throwable t) {
        t.printStackTrace();
        // The base class reports only IOException or RuntimeException here, so the cast holds on
        // those paths.
        callback.onFail((Exception) t);
    }

    @Override
    public void onProgress(int value) {
        callback.onProgress(value);
    }

    @Override
    public void onSuccess(File image) {
        ImageFileCache.storeDownloadedFile(imageFileCache, requestId, image);
        callback.onFinish();
        callback.onCacheMiss(ImageInfoExtractor.getImageType(image), image);
        callback.onSuccess(image);
    }
}
