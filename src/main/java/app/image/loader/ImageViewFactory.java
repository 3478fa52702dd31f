/*
 * Supplies Fresco Drawee views to the big-image viewer for animated content and faded-in
 * thumbnails, and maps scale types onto the Drawee hierarchy. Views are created first, and content
 * is loaded into them later through a controller. The load calls do nothing for views that are not
 * a SimpleDraweeView.
 */
package app.image.loader;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.helper.StringUtils2;
import com.facebook.drawee.controller.AbstractDraweeController;

import java.io.File;

public class ImageViewFactory extends com.github.piasy.biv.view.ImageViewFactory {

    /**
     * Integer codes map as 0 CENTER, 1 CENTER_CROP, 2 CENTER_INSIDE, 4 FIT_END, 5 FIT_START and 6
     * FIT_XY. Any other value, including 3, falls back to FIT_CENTER.
     */
    private ScalingUtils.ScaleType scaleType(int scaleType) {
        switch (scaleType) {
            case 0:
                return ScalingUtils.ScaleType.CENTER;
            case 1:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case 2:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            case 4:
                return ScalingUtils.ScaleType.FIT_END;
            case 5:
                return ScalingUtils.ScaleType.FIT_START;
            case 6:
                return ScalingUtils.ScaleType.FIT_XY;
            default:
                return ScalingUtils.ScaleType.FIT_CENTER;
        }
    }

    @Override
    public final View createAnimatedImageView(Context context, int backgroundDrawable, int scaleType) {
        DraweeView<GenericDraweeHierarchy> imageView = new SimpleDraweeView(context);
        imageView.getHierarchy().setActualImageScaleType(scaleType(scaleType));
        return imageView;
    }

    @Override
    public final void loadAnimatedContent(View imageView, int placeholderResId, File source) {
        if (imageView instanceof SimpleDraweeView) {
            Uri resolvedUri = Uri.parse(StringUtils2.newBuilderWith("file://").append(source.getAbsolutePath()).toString());
            // Animations start playing as soon as the image is ready.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(resolvedUri)
                    .setAutoPlayAnimations(true)
                    .build();
            ((SimpleDraweeView) imageView).setController(controller);
        }
    }


    @Override
    public void loadThumbnailContent(View imageView, Uri source) {
        if (imageView instanceof SimpleDraweeView) {
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(source)
                    .build();
            ((SimpleDraweeView) imageView).setController(controller);
        }
    }

    /**
     * MATRIX, FIT_CENTER and any other value all map to FIT_CENTER.
     */
    private ScalingUtils.ScaleType toHierarchyScaleType(ImageView.ScaleType scaleType) {
        switch (scaleType) {
            case CENTER:
                return ScalingUtils.ScaleType.CENTER;
            case CENTER_CROP:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case CENTER_INSIDE:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            case FIT_END:
                return ScalingUtils.ScaleType.FIT_END;
            case FIT_START:
                return ScalingUtils.ScaleType.FIT_START;
            case FIT_XY:
                return ScalingUtils.ScaleType.FIT_XY;

            case MATRIX:
            case FIT_CENTER:
            default:
                return ScalingUtils.ScaleType.FIT_CENTER;
        }
    }

    @Override
    public final View createThumbnailView(Context context, ImageView.ScaleType scaleType, boolean fadeIn) {
        // Only fade-in thumbnails use a Drawee view. Otherwise the superclass creates the view
        // with fadeIn false.
        if (fadeIn) {
            DraweeView<GenericDraweeHierarchy> imageView = new SimpleDraweeView(context);
            // A null scale type leaves the hierarchy's default scale type in place.
            if (scaleType != null) {
                imageView.getHierarchy().setActualImageScaleType(toHierarchyScaleType(scaleType));
            }
            return imageView;
        } else {
            return super.createThumbnailView(context, scaleType, false);
        }
    }

}
