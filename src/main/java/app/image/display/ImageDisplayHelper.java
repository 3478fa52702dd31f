package app.image.display;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;

import app.chat.session.util.ImageCacheManager;
import app.image.ImageDownloader;
import app.log2.SpaceShipLog;
import app.message.model.ImageMessage;
import app.message.model.VideoMessage;
import app.permission.PermissionRequestContext;
import app.util2.PermissionRequester;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.image.KwaiBindableImageView;
import com.kuaishou.athena.image.KwaiImageView;
import com.kwai.chat.components.mylogger.MyLog;

import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ImageDisplayHelper {
    /**
     * These values are written into the message's subType as its download state; this class only
     * ever sets DOWNLOAD_SUCCESS.
     */
    public static final int DOWNLOAD_IDLE = 0;
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_FAILED = 2;

    public static void showImage(ImageMessage message, KwaiBindableImageView kwaiBindableImageView, View mLoadingPressMask, Point sizePair) {
        if (message == null) {
            return;
        }
        Uri uri = ImageCacheManager.INSTANCE.getUri(message);
        // A cache hit binds directly and marks the message as downloaded. A miss loads thumbnail
        // URLs rather than display URLs, because isPreview is false.
        if (uri != null) {
            kwaiBindableImageView.bindUri(uri, sizePair.x, sizePair.y);
            message.setSubType(DOWNLOAD_SUCCESS);
        } else {
            loadImage(message, kwaiBindableImageView, mLoadingPressMask, sizePair, false);
        }
    }

    public static void downloadImage(Context context, @NonNull ImageMessage imageMessage, final boolean isSaveToAlbum) {
        ImageRequest request;
        if (ImageCacheManager.INSTANCE.getUri(imageMessage) != null) {
            request = ImageRequestBuilder.newBuilderWithSource(ImageCacheManager.INSTANCE.getUri(imageMessage)).build();
        } else if (imageMessage.getUri().startsWith("ks://")) {
            List<String> urlsForDisplay = imageMessage.getUrlsForDisplay();
            request = (urlsForDisplay == null || urlsForDisplay.size() <= 0) ? null : ImageRequestBuilder.newBuilderWithSource(Uri.parse(urlsForDisplay.get(0))).build();
        } else {
            request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageMessage.getUri())).build();
        }
        if (request != null) {
            String fileName = "";
            try {
                if (imageMessage.getUri().startsWith("ks://")) {
                    // the file name is the part between the scheme and the last slash
                    String uri = imageMessage.getUri();
                    int lastSlash;
                    if (uri.startsWith("ks://")) {
                        lastSlash = uri.lastIndexOf('/');
                    } else {
                        throw new IllegalArgumentException("Invalid uri format.");
                    }
                    String name = uri.substring(5, lastSlash);
                    String lastSegment = uri.substring(lastSlash + 1);
                    try {
                        // The last segment is only checked to be an integer; a failure is logged
                        // and leaves the name unchanged.
                        Integer.valueOf(lastSegment).intValue();
                    } catch (NumberFormatException e) {
                        MyLog.e(e);
                    }
                    fileName = name;
                } else {
                    fileName = Uri.parse(imageMessage.getUri()).getLastPathSegment();
                }
            } catch (Exception unused) {
            }
            String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
            String path = dir + "/" + fileName;
            // Canonical paths resolve ".." segments, so a name that escapes DCIM causes the
            // download to be skipped.
            if (!isInsideFolder(new File(dir), new File(path))) {
                return;
            }
            ImageDownloader.download(context.getApplicationContext(), request, path, new RecordToastCallback(isSaveToAlbum, context));
        }
    }

    private static boolean isInsideFolder(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            // The separator suffix keeps a sibling such as "/sdcard/DCIM2/x" from matching the
            // base "/sdcard/DCIM". A path like "/sdcard/DCIM/../x" resolves to "/sdcard/x" and
            // fails the check, and an IOException while resolving also counts as outside.
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public static void saveImage(Context context, ImageMessage imageMessage, boolean isSaveToAlbum) {
        downloadImage(context, imageMessage, isSaveToAlbum);
    }

    public static void saveImageWithPermission(PermissionRequestContext permissionRequestContext, BaseActivity baseActivity, ImageMessage message, boolean isSaveToAlbum) {
        if (message == null) {
            return;
        }
        // Saving waits on the storage permission request. RecordPermissionConsumer receives the
        // result, and Functions.ERROR_CONSUMER receives any error.
        PermissionRequester.requestPermission(permissionRequestContext, baseActivity, "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new RecordPermissionConsumer(baseActivity, message, isSaveToAlbum), Functions.ERROR_CONSUMER);
    }

    public static void loadImage(ImageMessage imageMessage, KwaiBindableImageView kwaiBindableImageView, View mLoadingPressMask, Point sizePair, boolean isPreview) {
        if (imageMessage.getUri().startsWith("ks://")) {
            List<String> urls;
            if (isPreview) {
                urls = imageMessage.getUrlsForDisplay();
            } else {
                urls = imageMessage.getThumbnailUrls();
            }
            if (urls == null || urls.size() == 0) {
                return;
            }
            String url = urls.get(0);
            SpaceShipLog.d("imimage", "showImageViewInteranl  " + url);
            kwaiBindableImageView.bindUriWithListener(Uri.parse(url), sizePair.x, sizePair.y, new ShapedImageLoadListener(imageMessage, mLoadingPressMask));
        } else {
            kwaiBindableImageView.bindUriWithListener(Uri.parse(imageMessage.getUri()), sizePair.x, sizePair.y, new ZoomImageLoadListener(imageMessage, mLoadingPressMask));
        }
    }

    public static void showCoverImage(VideoMessage videoMessage, KwaiImageView kwaiImageView, Point sizePair) {
        if (videoMessage.getVideoUri().startsWith("ks://")) {
            List<String> coverUrls = videoMessage.getCoverPaths();
            if (coverUrls == null || coverUrls.size() == 0) {
                return;
            }
            String url = coverUrls.get(0);
            SpaceShipLog.d("imimage", "showImageViewCover  " + url);
            kwaiImageView.loadUriWithListener(Uri.parse(url), sizePair.x, sizePair.y, new NoopImageListener());
        } else {
            kwaiImageView.loadUriWithListener(Uri.parse(videoMessage.getVideoUri()), sizePair.x, sizePair.y, new IdleImageListener());
        }
    }

    public static void showPreviewImage(ImageMessage message, KwaiBindableImageView kwaiBindableImageView, View mLoadingPressMask, Point sizePair) {
        if (message == null) {
            return;
        }
        // Unlike showImage, this looks up the original-image cache entry and falls back to display
        // URLs rather than thumbnails.
        Uri uri = ImageCacheManager.INSTANCE.getOriginalUri(message);
        if (uri != null) {
            kwaiBindableImageView.bindUri(uri, sizePair.x, sizePair.y);
            message.setSubType(DOWNLOAD_SUCCESS);
        } else {
            loadImage(message, kwaiBindableImageView, mLoadingPressMask, sizePair, true);
        }
    }
}
