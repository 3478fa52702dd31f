package app.image.display;

import android.graphics.drawable.Animatable;
import android.view.View;

import app.message.model.ImageMessage;
import androidx.annotation.Nullable;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Fresco listener for the zoom view that writes the load result into the image message's sub type:
 * 2 when loading fails, when the optional view is also made visible, and 1 when the final image
 * arrives. The message must be non-null.
 */
public final class ZoomImageLoadListener extends BaseControllerListener<ImageInfo> {

    public final View view;
    public final ImageMessage imageModel;

    public ZoomImageLoadListener(ImageMessage imageModel, View view) {
        this.view = view;
        this.imageModel = imageModel;
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        // mark the image as failed
        imageModel.setSubType(2);

        // A null view is allowed; only the message is updated then.
        if (null != view) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinalImageSet(final String id, @Nullable ImageInfo imageInfo, @Nullable final Animatable animation) {
        // mark the image as loaded
        imageModel.setSubType(1);
    }
}
