/*
 * Fresco SimpleDraweeView that loads an image from a URL string. setUrl parses the string and
 * calls loadImage, which builds an ImageRequest, wraps it in a controller that reuses the current
 * one, installs that controller and returns the request. A null URL removes the controller
 * instead.
 */
package com.kwai.yoda.view;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;

public class URLImageView extends SimpleDraweeView {

    public URLImageView(Context context) {
        super(context);
    }

    public void setUrl(@Nullable String url) {
        if (url == null) {
            setController(null);
        } else {
            // A width and height of 0 skip resizing, and no listener is attached.
            loadImage(Uri.parse(url), 0, 0, null);
        }
    }

    public ImageRequest loadImage(@NonNull Uri uri, int width, int height, ControllerListener listener) {
        ImageRequest request = buildRequest(uri, width, height);
        PipelineDraweeControllerBuilder controller = buildController(listener, request);
        setController(controller.build());
        return request;
    }

    public ImageRequest buildRequest(@NonNull Uri uri, int width, int height) {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        // Resize options apply only when both sizes are positive, with 2048 as Fresco's maximum
        // bitmap size and 2/3 as the round-up fraction.
        if ((width > 0) && (height > 0)) {
            builder.setResizeOptions(new ResizeOptions(width, height, 2048.0F, 2.f / 3.f));
        }
        return builder.build();
    }

    public PipelineDraweeControllerBuilder buildController(ControllerListener<ImageInfo> originListener, ImageRequest request) {
        // Passing the current controller as the old one lets Fresco reuse it instead of building a
        // fresh one.
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder().setOldController(this.getController());
        return controller.setImageRequest(request).setControllerListener(controllerListener(originListener));
    }

    /**
     * Returns its argument unchanged, so the controller gets exactly the listener given to
     * loadImage; subclasses can override this public method.
     */
    public ControllerListener<ImageInfo> controllerListener(ControllerListener<ImageInfo> listener) {
        return listener;
    }
}
