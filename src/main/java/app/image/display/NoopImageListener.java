package app.image.display;

import android.graphics.drawable.Animatable;

import androidx.annotation.Nullable;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Fresco controller listener with empty failure and final-image callbacks, usable wherever a
 * listener is required but load results are not needed.
 */
public final class NoopImageListener extends BaseControllerListener<ImageInfo> {
    @Override
    public void onFailure(String id, Throwable throwable) {
    }

    @Override
    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
    }
}
