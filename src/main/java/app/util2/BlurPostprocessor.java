/*
 * Image-pipeline postprocessor that blurs each decoded bitmap in place with the stack blur at a
 * fixed radius.
 */
package app.util2;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

public class BlurPostprocessor extends BasePostprocessor {
    public final int blurRadius;

    public BlurPostprocessor(int blurRadius) {
        this.blurRadius = blurRadius;
    }

    @Nullable
    @Override
    public CacheKey getPostprocessorCacheKey() {
        // The key holds only the radius, so results with different radii are cached apart.
        return new SimpleCacheKey(String.valueOf(blurRadius), false);
    }

    @Override
    public void process(Bitmap bitmap) {
        BitmapBlur.blurInPlace(bitmap, blurRadius);
    }

    @Override
    public String getName() {
        return "blur";
    }
}
