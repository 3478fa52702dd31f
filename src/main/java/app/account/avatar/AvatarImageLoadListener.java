/*
 * Once the image view shows the avatar from avatarUrl, gets a local file for that same image and
 * sets it on the input view. It first checks the image pipeline's disk caches for a file stored
 * under the URL's encoded key. Only if neither cache has it does it start a separate download,
 * whose result reaches the view through AvatarFileConsumer. Both paths end in
 * view.onAvatarChanged(false).
 */
package app.account.avatar;

import android.graphics.drawable.Animatable;

import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.athena.account.login.widget.CommonAvatarInputView;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.ImageInfo;

import javax.annotation.Nullable;

import app.log2.SpaceShipLog;

public class AvatarImageLoadListener extends BaseControllerListener<ImageInfo> {
    public final CommonAvatarInputView view;
    public final String avatarUrl;

    public AvatarImageLoadListener(CommonAvatarInputView view, String avatarUrl) {
        this.view = view;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
        // The cache key is rebuilt from the URL alone; the id, imageInfo and animatable arguments
        // play no part in the lookup.
        ImageRequest request = ImageRequest.fromUri(avatarUrl);
        final CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, null);
        BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
        if (resource == null) {
            // The small-image cache is checked only after the main file cache misses, because an
            // entry may be stored in either one.
            resource = ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(cacheKey);
        }

        if (resource == null) {
            // Failures on this path are only logged with the throwable's message; the view's
            // avatarFile stays unchanged.
            CommonAvatarInputView.downloadAvatarFrom(view, avatarUrl)
                    .subscribe(new AvatarFileConsumer(this), throwable -> SpaceShipLog.e(
                            CommonAvatarInputView.class.getSimpleName(), throwable.getMessage()));

        } else {
            // The cast assumes the cache returns a file-backed resource, so the stored file can be
            // used directly without copying.
            view.avatarFile = ((com.facebook.binaryresource.FileBinaryResource)resource).getFile();
            view.onAvatarChanged(false);
        }
    }
}
