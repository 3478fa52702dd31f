/*
 * Turns image URL lists into arrays of pipeline requests, one request per URL that parses, in
 * input order. The overloads accept CDN URLs, protocol endpoints or plain strings and convert the
 * first two to string lists. All of them funnel into three builders, which differ only in whether
 * they apply an RGB_565 flag, explicit decode options or a postprocessor. A null URL list always
 * yields an empty array rather than null. Resizing applies only when both limits are positive.
 * findCachedRequest probes the bitmap memory cache across every PhotoImageSize to reuse an already
 * decoded variant.
 */
package app.drawee;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kuaishou.athena.image.PhotoImageSize;
import com.kuaishou.athena.model.CDNUrl;

import app.card.proto.ContentProtos;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片加载请求帮助类
 */
public class ImageRequestUtils {
    /**
     * Defaults to RGB_565 decoding with no size limits.
     */
    @NonNull
    public static ImageRequest[] createRequests(@Nullable CDNUrl[] urls) {
        return createRequests(urls, true);
    }

    /**
     * Postprocessor variant for CDN URLs; the limits and rgb565 pass through unchanged.
     */
    @NonNull
    public static ImageRequest[] createRequests(@Nullable CDNUrl[] urls, int widthLimit,
                                                int heightLimit, Postprocessor processor,
                                                boolean rgb565) {
        if (urls == null) {
            return new ImageRequest[0];
        }
        return createRequests(toUrlStrings(urls), widthLimit, heightLimit, processor, rgb565);
    }

    /**
     * Same defaults as the CDN overload: RGB_565 and no size limits.
     */
    @NonNull
    public static ImageRequest[] createRequests(@Nullable Iterable<String> urls) {
        return createRequests(urls, true);
    }


    /**
     * Copies each endpoint's url field in array order. The array must not be null, so the callers
     * here check it first.
     */
    public static List<String> toUrlStrings(ContentProtos.Endpoint[] urls) {
        List<String> urlStrings = new ArrayList<>();
        for (ContentProtos.Endpoint url : urls) {
            urlStrings.add(url.url);
        }
        return urlStrings;
    }

    @NonNull
    public static ImageRequest[] createRequests(@Nullable CDNUrl[] urls, boolean rgb565) {
        if (urls == null) {
            return new ImageRequest[0];
        }
        // Zero limits mean no ResizeOptions are set.
        return createRequests(toUrlStrings(urls), 0, 0, rgb565);
    }

    @NonNull
    public static ImageRequest[] createRequests(@Nullable CDNUrl[] urls, ImageDecodeOptions options) {
        if (urls == null) {
            return new ImageRequest[0];
        }
        // Explicit decode options replace the RGB_565 switch; null options leave the builder's own
        // decode options in place.
        return createRequests(toUrlStrings(urls), 0, 0, options);
    }

    /**
     * Same as the endpoint version, but reads getUrl() from each CDN entry.
     */
    public static List<String> toUrlStrings(CDNUrl[] urls) {
        List<String> urlStrings = new ArrayList<>();
        for (CDNUrl url : urls) {
            urlStrings.add(url.getUrl());
        }
        return urlStrings;
    }

    @NonNull
    public static ImageRequest[] createRequests(@Nullable CDNUrl[] urls, int widthLimit, int heightLimit, boolean rgb565) {
        if (urls == null) {
            return new ImageRequest[0];
        }
        // The limits pass through unchanged; resizing still needs both of them to be positive.
        return createRequests(toUrlStrings(urls), widthLimit, heightLimit, rgb565);
    }

    @NonNull
    public static ImageRequest[] createRequests(@Nullable CDNUrl[] urls, int widthLimit,
                                                int heightLimit, PhotoImageSize imageSize,
                                                boolean rgb565) {
        if (urls == null) {
            return new ImageRequest[0];
        }
        // The image size turns the raw limits into a target: the width comes from widthLimit
        // alone, the height from both limits.
        return createRequests(toUrlStrings(urls),
                imageSize.getWidth(widthLimit), imageSize.getHeight(widthLimit, heightLimit), rgb565);
    }

    @Nullable
    public static ImageRequest findCachedRequest(@Nullable CDNUrl[] urls, int widthLimit,
                                                 int heightLimit, boolean rgb565) {
        if (urls == null) {
            return null;
        }
        // The search runs over every PhotoImageSize in declaration order, then over each URL in
        // order. The first request whose decoded bitmap is already in memory wins, so a cached
        // variant of an earlier size beats one of a later size. Returns null when nothing matches.
        for (PhotoImageSize imageSize : PhotoImageSize.values()) {
            for (ImageRequest imageRequest : createRequests(urls, widthLimit, heightLimit, imageSize, rgb565)) {
                if (Fresco.getImagePipeline().isInBitmapMemoryCache(imageRequest)) {
                    return imageRequest;
                }
            }
        }
        return null;
    }


    @NonNull
    public static ImageRequest[] createRequests(@Nullable ContentProtos.Endpoint[] urls, boolean rgb565) {
        if (urls == null) {
            return new ImageRequest[0];
        }
        // Endpoint counterpart of the CDN overload, with no size limits.
        return createRequests(toUrlStrings(urls), 0, 0, rgb565);
    }

    @NonNull
    public static ImageRequest[] createRequests(@Nullable ContentProtos.Endpoint[] urls, int widthLimit, int heightLimit, boolean rgb565) {
        if (urls == null) {
            return new ImageRequest[0];
        }
        return createRequests(toUrlStrings(urls), widthLimit, heightLimit, rgb565);
    }

    @NonNull
    public static ImageRequest[] createRequests(@Nullable Iterable<String> urls, boolean rgb565) {
        if (urls == null) {
            return new ImageRequest[0];
        }
        return createRequests(urls, 0, 0, rgb565);
    }

    @Nullable
    public static ImageRequestBuilder toImageRequestBuilder(String url) {
        try {
            Uri uri = Uri.parse(url);
            String localImagePath = uri.getFragment();
            if (!TextUtils.isEmpty(localImagePath)) {
                File imageFile = new File(localImagePath);
                if (imageFile.length() > 0) {
                    uri = Uri.fromFile(imageFile);
                }
            }
            return ImageRequestBuilder.newBuilderWithSource(uri);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 图片的加载请求
     *
     * @param widthLimit  图片的宽限制
     * @param heightLimit 图片的高限制
     * @param rgb565      是否rgb565
     */
    @NonNull
    public static ImageRequest[] createRequests(@Nullable Iterable<String> urls, int widthLimit, int heightLimit, boolean rgb565) {
        if (urls == null) {
            return new ImageRequest[0];
        }
        List<ImageRequest> requestList = new ArrayList<>();
        for (String url : urls) {
            ImageRequestBuilder requestBuilder = toImageRequestBuilder(url);
            if (requestBuilder != null) {
                // Both limits must be positive for ResizeOptions to be set; 2048 and 2/3f are
                // passed unchanged on every request.
                if (widthLimit > 0 && heightLimit > 0) {
                    ResizeOptions resizeOptions = new ResizeOptions(widthLimit, heightLimit, 2048, 2 / 3f);
                    requestBuilder.setResizeOptions(resizeOptions);
                }
                // Each request gets its own decode options with RGB_565 bitmaps. If rgb565 is
                // false, the builder's options are left alone.
                if (rgb565) {
                    requestBuilder.setImageDecodeOptions(ImageDecodeOptions.newBuilder().setBitmapConfig(Bitmap.Config.RGB_565).build());
                }
                requestList.add(requestBuilder.build());
            }
        }
        return requestList.toArray(new ImageRequest[requestList.size()]);
    }

    @NonNull
    public static ImageRequest[] createRequests(@Nullable Iterable<String> urls, int widthLimit, int heightLimit,
                                                ImageDecodeOptions options) {
        if (urls == null) {
            return new ImageRequest[0];
        }
        List<ImageRequest> requestList = new ArrayList<>();
        for (String url : urls) {
            ImageRequestBuilder requestBuilder = toImageRequestBuilder(url);
            if (requestBuilder != null) {
                if (widthLimit > 0 && heightLimit > 0) {
                    ResizeOptions resizeOptions = new ResizeOptions(widthLimit, heightLimit, 2048, 2 / 3f);
                    requestBuilder.setResizeOptions(resizeOptions);
                }
                // Null options leave the builder's decode options untouched; non-null options are
                // shared by every request built in this call.
                if (options != null) {
                    requestBuilder.setImageDecodeOptions(options);
                }
                requestList.add(requestBuilder.build());
            }
        }
        return requestList.toArray(new ImageRequest[requestList.size()]);
    }

    @NonNull
    public static ImageRequest[] createRequests(@Nullable Iterable<String> urls, int widthLimit, int heightLimit,
                                                Postprocessor processor, boolean rgb565) {
        if (urls == null) {
            return new ImageRequest[0];
        }
        List<ImageRequest> requestList = new ArrayList<>();
        for (String url : urls) {
            ImageRequestBuilder requestBuilder = toImageRequestBuilder(url);
            if (requestBuilder != null) {
                if (widthLimit > 0 && heightLimit > 0) {
                    ResizeOptions resizeOptions = new ResizeOptions(widthLimit, heightLimit, 2048, 2 / 3f);
                    requestBuilder.setResizeOptions(resizeOptions);
                }
                // The same postprocessor instance is set on every request in the batch.
                if (processor != null) {
                    requestBuilder.setPostprocessor(processor);
                }
                // Applied after the postprocessor; the two settings are independent.
                if (rgb565) {
                    requestBuilder.setImageDecodeOptions(ImageDecodeOptions.newBuilder().setBitmapConfig(Bitmap.Config.RGB_565).build());
                }
                requestList.add(requestBuilder.build());
            }
        }
        return requestList.toArray(new ImageRequest[requestList.size()]);
    }
}
