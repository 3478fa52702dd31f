/*
 * Listens for an image load in an A-column card. On a bitmap it starts an asynchronous Palette
 * pass, whose TriangleColorPaletteListener reads backgroundView, triangle and cornerRadius from
 * this object. On failure it hands the uri to BitmapCallbacks.dispatch.
 */
package app.feed.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.palette.graphics.Palette;

import com.kuaishou.athena.business.recommend.presenter.FeedColumnAPresenter;
import com.kuaishou.athena.business.recommend.ui.Triangle;

import app.image.BitmapCallbacks;
import app.image.ImageLoadListener;

public class TriangleImageCallback implements ImageLoadListener {

  public final FeedColumnAPresenter presenter;

  public final View backgroundView;

  public final Triangle triangle;

  /**
   * Used as the radius of three corners of the recoloured background.
   */
  public final int cornerRadius;

  public TriangleImageCallback(FeedColumnAPresenter presenter, View backgroundView, int cornerRadius, Triangle triangle) {
    this.presenter = presenter;
    this.backgroundView = backgroundView;
    this.cornerRadius = cornerRadius;
    this.triangle = triangle;
  }

  @Override
  public void onDrawableLoaded(@androidx.annotation.Nullable Drawable drawable) {

  }

  @Override
  public void onBitmapLoaded(@androidx.annotation.Nullable Bitmap bitmap) {
    // A null bitmap starts no palette pass, so the views keep their current colours.
    if (bitmap != null) {
      // Palette.generate with a listener works off the calling thread and delivers onGenerated on
      // the main thread, where the views are changed.
      Palette.from(bitmap).generate(new TriangleColorPaletteListener(this));
    }
  }

  @Override
  public void onProgress(float progress) {

  }

  @Override
  public void onFailure(String uri) {
    BitmapCallbacks.dispatch(this, uri);
  }
}
