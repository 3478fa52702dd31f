package com.kuaishou.athena.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kuaishou.athena.model.CDNUrl;

import app.card.proto.ContentProtos;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A Fresco drawee that binds the app's image models: a plain url, a list of CDN urls (tried in
 * order until one loads), an {@link com.kuaishou.athena.model.ImageInfo}, or a uri at a given size.
 */
public class KwaiBindableImageView extends SimpleDraweeView {

    public KwaiBindableImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public KwaiBindableImageView(Context context) {
        super(context);
    }

    public KwaiBindableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KwaiBindableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KwaiBindableImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void bindUrl(@Nullable String url) {
        bindUri(TextUtils.isEmpty(url) ? null : Uri.parse(url), 0, 0, null);
    }

    public void bindUrls(@Nullable List<CDNUrl> urls) {
        bindUrls(urls, null);
    }

    public void bindUrls(@Nullable CDNUrl[] urls) {
        List<CDNUrl> list = new ArrayList<>();
        if (urls != null) {
            for (CDNUrl url : urls) {
                list.add(url);
            }
        }
        bindUrls(list, null);
    }

    public void bindUrls(@Nullable ContentProtos.Endpoint[] endpoints) {
        bindEndpoints(endpoints);
    }

    public void bindUrls(@Nullable List<CDNUrl> urls, @Nullable ControllerListener<ImageInfo> listener) {
        List<String> list = new ArrayList<>();
        if (urls != null) {
            for (CDNUrl url : urls) {
                if (url != null && !TextUtils.isEmpty(url.mUrl)) {
                    list.add(url.mUrl);
                }
            }
        }
        bindUrlStrings(list, listener);
    }

    public void bindCdnUrls(@Nullable List<CDNUrl> urls) {
        bindUrls(urls, null);
    }

    public void bindEndpoints(@Nullable ContentProtos.Endpoint[] endpoints) {
        List<String> list = new ArrayList<>();
        if (endpoints != null) {
            for (ContentProtos.Endpoint endpoint : endpoints) {
                if (endpoint != null && !TextUtils.isEmpty(endpoint.url)) {
                    list.add(endpoint.url);
                }
            }
        }
        bindUrlStrings(list, null);
    }

    public void setImageUrls(@Nullable List<CDNUrl> urls) {
        bindUrls(urls, null);
    }

    /**
     * Binds the full-size urls of the image info, or its thumbnails when it has no full-size ones.
     */
    public void bindImage(@Nullable com.kuaishou.athena.model.ImageInfo imageInfo) {
        if (imageInfo == null) {
            bindUrlStrings(null, null);
        } else if (imageInfo.urls != null && !imageInfo.urls.isEmpty()) {
            bindUrls(imageInfo.urls, null);
        } else {
            bindUrls(imageInfo.thumbnailUrls, null);
        }
    }

    public void bindImageInfo(@Nullable com.kuaishou.athena.model.ImageInfo imageInfo) {
        bindImage(imageInfo);
    }

    public void bindUri(@Nullable Uri uri, int width, int height) {
        bindUri(uri, width, height, null);
    }

    public void bindUriWithListener(@Nullable Uri uri, int width, int height,
                                    @Nullable ControllerListener<ImageInfo> listener) {
        bindUri(uri, width, height, listener);
    }

    /**
     * Loads the uri, resized to width x height when both are positive; a null uri clears the image.
     */
    public void bindUri(@Nullable Uri uri, int width, int height,
                        @Nullable ControllerListener<ImageInfo> listener) {
        ImageRequest request = uri == null ? null : buildRequest(uri, width, height);
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(getController())
                .setControllerListener(listener);
        setController(builder.build());
    }

    /**
     * Binds several urls of the same image: the first that loads is shown.
     */
    public void bindUrlStrings(@Nullable List<String> urls, @Nullable ControllerListener<ImageInfo> listener) {
        if (urls == null || urls.isEmpty()) {
            bindUri(null, 0, 0, listener);
            return;
        }
        ImageRequest[] requests = new ImageRequest[urls.size()];
        for (int i = 0; i < requests.length; i++) {
            requests[i] = ImageRequest.fromUri(urls.get(i));
        }
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setFirstAvailableImageRequests(requests)
                .setOldController(getController())
                .setControllerListener(listener);
        setController(builder.build());
    }

    public static ImageRequest buildRequest(Uri uri, int width, int height) {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        if (width > 0 && height > 0) {
            builder.setResizeOptions(new ResizeOptions(width, height));
        }
        return builder.build();
    }

    public void setPlaceHolderImage(int resId) {
        getHierarchy().setPlaceholderImage(resId);
    }

    public void setPlaceHolderImage(@Nullable Drawable drawable) {
        getHierarchy().setPlaceholderImage(drawable);
    }

    /**
     * Sets the placeholder from a resource, given the size its drawable should have (0 keeps the
     * drawable's own size).
     */
    public void setPlaceholder(int resId, int width, int height) {
        Drawable drawable = resId == 0 ? null : getResources().getDrawable(resId);
        if (drawable != null && width > 0 && height > 0) {
            drawable.setBounds(0, 0, width, height);
        }
        getHierarchy().setPlaceholderImage(drawable);
    }

    public void setFailureImage(int resId) {
        getHierarchy().setFailureImage(resId);
    }

    public void setImageUrl(@Nullable String url) {
        bindUrl(url);
    }

    public void setImageFile(@Nullable File file, int width, int height) {
        bindUri(file == null ? null : Uri.fromFile(file), width, height, null);
    }

    public void setAvatar(@Nullable String url) {
        bindUrl(url);
    }
}
