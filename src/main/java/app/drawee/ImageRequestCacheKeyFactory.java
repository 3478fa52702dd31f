/*
 * Builds image pipeline cache keys whose identity comes from one string built from the request.
 * That string is the custom key of a CacheKeyImageRequest, or otherwise the source URL with every
 * query parameter whose name starts with "tag" removed. Bitmap keys combine the string with the
 * request's resize, rotation and decode options, and the postprocessed variant also folds in the
 * postprocessor's key and class name. Encoded keys wrap the same string with the caller context,
 * so requests that differ only in tag parameters map to the same string.
 */
package app.drawee;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequest;

import androidx.annotation.Nullable;

import app.helper.StringUtils2;
import app.image.loader.CacheKeyImageRequest;
import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.request.Postprocessor;

public class ImageRequestCacheKeyFactory implements CacheKeyFactory {

    @Override
    public CacheKey getBitmapCacheKey(ImageRequest imageRequest, Object callerContext) {
        return new BitmapMemoryCacheKey(buildCacheKey(imageRequest), imageRequest.getResizeOptions(), imageRequest.getRotationOptions(), imageRequest.getImageDecodeOptions(), null, null, callerContext);
    }

    @Override
    public CacheKey getPostprocessedBitmapCacheKey(ImageRequest imageRequest, Object callerContext) {
        //postProcessor 的 cache key 和类名参与 cache key 的计算
        Postprocessor postprocessor = imageRequest.getPostprocessor();
        String postProcessorName = null;
        CacheKey postprocessorCacheKey = null;
        if (postprocessor != null) {
            postprocessorCacheKey = postprocessor.getPostprocessorCacheKey();
            postProcessorName = postprocessor.getClass().getName();
        }
        return new BitmapMemoryCacheKey(
                buildCacheKey(imageRequest),
                imageRequest.getResizeOptions(),
                imageRequest.getRotationOptions(),
                imageRequest.getImageDecodeOptions(),
                postprocessorCacheKey,
                postProcessorName,
                callerContext);
    }

    @Override
    public CacheKey getEncodedCacheKey(ImageRequest imageRequest, @Nullable Object callerContext) {
        return getEncodedCacheKey(imageRequest, imageRequest.getSourceUri(), callerContext);
    }

    private String buildCacheKey(ImageRequest imageRequest) {
        if (imageRequest instanceof CacheKeyImageRequest) {
            return ((CacheKeyImageRequest) imageRequest).getCacheKey();
        }
        String url = imageRequest.getSourceUri().toString();
        Uri uri = Uri.parse(url);
        String query = uri.getQuery();
        //删除所有的"tag"开头的、所有tag相关的字段
        if (!StringUtils2.isEmpty(query)) {
            Uri.Builder b = uri.buildUpon();
            b.clearQuery();
            String[]  querys = query.split("&");
            for (int i = 0 ; i < querys.length ; ++i) {
                if ( !StringUtils2.isEmpty(querys[i])) {
                    String[] t = querys[i].split("=");
                    // A pair is kept only when it has a value after '=' and its name does not
                    // start with "tag", so a bare name such as "flag" is dropped too.
                    if (t.length > 1 && (StringUtils2.isEmpty(t[0]) || !t[0].startsWith("tag"))) {
                        b.appendQueryParameter(t[0], t[1]);
                    }
                }
            }
            url = b.build().toString();
        }
        return url;
    }

    @Override
    public CacheKey getEncodedCacheKey(ImageRequest imageRequest, Uri uri, @Nullable Object callerContext) {
        // The uri argument is not used; the key is derived from the request alone.
        return new CallerContextCacheKey(buildCacheKey(imageRequest), callerContext);
    }
}
