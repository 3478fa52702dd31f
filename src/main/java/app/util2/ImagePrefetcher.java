/*
 * Warms Fresco's disk cache before display, from either a thumbnail's CDN URL list or a single
 * URL. Both paths build image requests but prefetch only the first. The checking variant skips
 * images already on disk and uses default priority, while the other always fetches at low
 * priority. The loader stub is passed as the pipeline's caller context, and null is returned
 * whenever no prefetch starts.
 */
package app.util2;

import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.athena.image.PhotoImageSize;
import com.kuaishou.athena.model.CDNUrl;
import com.kuaishou.athena.model.ThumbnailInfo;

import app.CollectionUtils;
import app.helper.StringUtils2;
import app.drawee.ImageRequestUtils;
import app.image.loader.ImageLoaderStub;

import androidx.annotation.NonNull;

import com.facebook.datasource.DataSource;

import java.util.Collections;
import java.util.List;

public class ImagePrefetcher {
    /**
     * Checks the disk cache first and returns null if the image is already stored.
     */
    public static DataSource<Void> prefetchThumbnailIfAbsent(@NonNull ThumbnailInfo thumbnailInfo, ImageLoaderStub imageLoaderStub) {
        return prefetchThumbnailWithCheck(thumbnailInfo, true, imageLoaderStub);
    }
    /**
     * Skips the cache check and always starts a low-priority prefetch.
     */
    public static DataSource<Void> prefetchThumbnail(@NonNull ThumbnailInfo thumbnailInfo, ImageLoaderStub imageLoaderStub) {
        return prefetchThumbnailWithCheck(thumbnailInfo, false, imageLoaderStub);
    }

    /**
     * Always checks the disk cache before prefetching.
     */
    public static DataSource<Void> prefetchUrl(@NonNull String url, ImageLoaderStub imageLoaderStub) {
        return prefetchUrlWithCheck(url, true, imageLoaderStub);
    }

    /**
     * Returns null for a null info or an empty URL list. Only requests[0], built from the first
     * CDN URL, is prefetched, sized by PhotoImageSize.FULL from the thumbnail's width and height.
     */
    public static DataSource<Void> prefetchThumbnailWithCheck(ThumbnailInfo thumbnailInfo, boolean checkCache, ImageLoaderStub imageLoaderStub) {
        if (thumbnailInfo != null
                && !CollectionUtils.isEmpty(thumbnailInfo.mUrls)) {
            CDNUrl[] urls = thumbnailInfo.mUrls.toArray(new CDNUrl[0]);
            int thumbWidth = PhotoImageSize.FULL.getWidth(thumbnailInfo.mWidth);
            int thumbHeight = PhotoImageSize.FULL.getHeight(thumbnailInfo.mWidth, thumbnailInfo.mHeight);
            ImageRequest[] requests = ImageRequestUtils.createRequests(urls, thumbWidth, thumbHeight, true);
            if (checkCache) {
                // isInDiskCacheSync queries the disk cache on the calling thread, so this path
                // blocks until the lookup finishes.
                if (com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isInDiskCacheSync(requests[0])) {
                    return null;
                }
                return com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().prefetchToDiskCache(requests[0], imageLoaderStub);
            } else {
                return com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().prefetchToDiskCache(requests[0], imageLoaderStub, Priority.LOW);
            }
        }
        return null;
    }

    public static DataSource<Void> prefetchUrlWithCheck(String url, boolean checkCache, ImageLoaderStub imageLoaderStub) {
        if (StringUtils2.isEmpty(url)) {
            return null;
        }
        // Wraps the single URL in a one-element CDNUrl list so the same request builder is reused.
        // Unlike the thumbnail path, no target size is passed.
        List<CDNUrl> cdnUrls = Collections.singletonList(new CDNUrl("", url));
        ImageRequest[] requests = ImageRequestUtils.createRequests(cdnUrls.toArray(new CDNUrl[0]), true);
        if (checkCache) {
            if (com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isInDiskCacheSync(requests[0])) {
                return null;
            }
            return com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().prefetchToDiskCache(requests[0], imageLoaderStub);
        } else {
            return com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().prefetchToDiskCache(requests[0], imageLoaderStub, Priority.LOW);
        }
    }

}
