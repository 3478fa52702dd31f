package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatChecker;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.athena.KwaiApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches images through the Fresco image pipeline: decoded for display (download/load/fetchImage),
 * or as the encoded file written to a path (download/downloadToFile with a DownloadCallback).
 */
public final class ImageDownloader {
    private static final ExecutorService FILE_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Result of saving an image to a file, told on the main thread. */
    public interface DownloadCallback {
        /** The image is animated and has to be downloaded from url as it is; nothing was written. */
        default void onUrlReady(String url) {
        }

        void onResult(boolean success);
    }

    private ImageDownloader() {
    }

    public static void load(ImageRequest request, ImageLoadListener listener) {
        download(request, listener);
    }

    public static void fetchImage(ImageRequest request, ImageLoadListener listener) {
        download(request, listener);
    }

    public static void download(ImageRequest request, final ImageLoadListener listener) {
        if (request == null) {
            if (listener != null) {
                listener.onFailure("no image request");
            }
            return;
        }
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, null);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (listener == null) {
                    return;
                }
                // The pipeline's bitmap is only valid during this call, so the listener gets a copy.
                Bitmap copy = bitmap == null ? null : bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
                if (copy == null) {
                    listener.onFailure("image not decoded: " + request.getSourceUri());
                    return;
                }
                listener.onDrawableLoaded(new BitmapDrawable(KwaiApp.theApp.getResources(), copy));
                listener.onBitmapLoaded(copy);
            }

            @Override
            public void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> source) {
                if (listener != null) {
                    listener.onProgress(source.getProgress());
                }
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
                if (listener != null) {
                    Throwable cause = source.getFailureCause();
                    listener.onFailure(cause == null ? "image load failed" : cause.getMessage());
                }
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    public static void downloadToFile(Context context, ImageRequest request, String path, DownloadCallback callback) {
        download(context, request, path, callback);
    }

    public static void download(Context context, final ImageRequest request, final String path, final DownloadCallback callback) {
        if (request == null || path == null) {
            report(callback, false);
            return;
        }
        DataSource<CloseableReference<PooledByteBuffer>> dataSource =
                Fresco.getImagePipeline().fetchEncodedImage(request, context);
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            public void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> source) {
                if (!source.isFinished()) {
                    return;
                }
                CloseableReference<PooledByteBuffer> ref = source.getResult();
                if (ref == null) {
                    report(callback, false);
                    return;
                }
                try {
                    InputStream format = new PooledByteBufferInputStream(ref.get());
                    ImageFormat imageFormat = ImageFormatChecker.getImageFormat_WrapIOException(format);
                    if (imageFormat == DefaultImageFormats.GIF && callback != null) {
                        final String url = request.getSourceUri().toString();
                        MAIN.post(() -> callback.onUrlReady(url));
                        return;
                    }
                    report(callback, write(new PooledByteBufferInputStream(ref.get()), new File(path)));
                } finally {
                    CloseableReference.closeSafely(ref);
                }
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> source) {
                report(callback, false);
            }
        }, FILE_EXECUTOR);
    }

    private static boolean write(InputStream in, File target) {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void report(final DownloadCallback callback, final boolean success) {
        if (callback != null) {
            MAIN.post(() -> callback.onResult(success));
        }
    }
}
