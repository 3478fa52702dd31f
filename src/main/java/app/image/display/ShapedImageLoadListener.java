package app.image.display;

import android.graphics.drawable.Animatable;
import android.view.View;

import app.message.model.ImageMessage;
import androidx.annotation.Nullable;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Fresco listener that stores a shaped image's load result in its message's sub type: 2 on failure
 * and 1 once the final image is set. On failure it also makes an optional view visible. The
 * message must be non-null.
 */
public final class ShapedImageLoadListener extends BaseControllerListener<ImageInfo> {

    public final ImageMessage imageModel;
    public final View view;

    public ShapedImageLoadListener(ImageMessage imageModel, View view) {
        this.imageModel = imageModel;
        this.view = view;
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        // mark the image as failed
        imageModel.setSubType(2);

        // When no view was given, only the sub type changes.
        if (null != view) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
        // mark the image as loaded
        imageModel.setSubType(1);
    }
}
