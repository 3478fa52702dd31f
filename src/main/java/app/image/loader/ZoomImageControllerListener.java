/*
 * Keeps a zoom image view's loaded flag in step with its controller: intermediate or final images
 * mark it loaded and pass their width and height to the view's update, while either failure
 * callback marks it not loaded.
 */
package app.image.loader;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.kuaishou.athena.image.KwaiZoomImageView;

public class ZoomImageControllerListener extends BaseControllerListener<ImageInfo> {
  public final KwaiZoomImageView view;
  public ZoomImageControllerListener(KwaiZoomImageView view) {
    this.view = view;
  }

  @Override
  public void onFailure(String id, Throwable throwable) {
    KwaiZoomImageView.setImageLoaded(view, false);
  }

  @Override
  public void onIntermediateImageFailed(String id, Throwable throwable) {
    KwaiZoomImageView.setImageLoaded(view, false);
  }

  @Override
  public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
    KwaiZoomImageView.setImageLoaded(view, true);

    // ImageInfo can be null, in which case only the loaded flag changes.
    if (imageInfo != null) {
      view.update(imageInfo.getWidth(), imageInfo.getHeight());
    }
  }

  @Override
  public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
    KwaiZoomImageView.setImageLoaded(view, true);

    if (imageInfo != null) {
      view.update(imageInfo.getWidth(), imageInfo.getHeight());
    }
  }
}
