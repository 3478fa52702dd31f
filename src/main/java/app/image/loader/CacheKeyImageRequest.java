/*
 * Wraps a Fresco image request built from the given builder together with an explicit, non-null
 * string cache key that callers read back through getCacheKey.
 */
package app.image.loader;

import androidx.annotation.NonNull;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class CacheKeyImageRequest extends ImageRequest {
  @NonNull
  public final String mCacheKey;

  public CacheKeyImageRequest(ImageRequestBuilder builder, @NonNull String cacheKey) {
    super(builder);
    mCacheKey = cacheKey;
  }

  @NonNull
  public String getCacheKey() {
    return mCacheKey;
  }
}
