/*
 * Builds a looping Lottie animation from an asset on a pool thread, scales it to a fixed dp size
 * in a ScalingAnimatedDrawable, and hands it to the callback on the UI thread. Parsed compositions
 * are shared through one static cache slot guarded by the class lock. If parsing fails, a fixed
 * gray text drawable is delivered instead.
 */
package app.tips;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;

import app.util.ThreadUtils;
import app.functional.ValueCallback2;
import app.thread.ThreadPool;
import app.util2.AppUtils;
import app.ui.widget.TextDrawable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;

import java.lang.ref.WeakReference;

public class LottieDrawableLoader implements DrawableBuilder {
  public int background;
  public String assetName;
  public int widthDp;
  public int heightDp;
  /**
   * Written on the pool thread during loadDrawable and read by getDrawable on other threads, hence
   * volatile. It holds the unwrapped LottieDrawable, not the scaled wrapper passed to the
   * callback.
   */
  public volatile LottieDrawable drawable;

  public LottieDrawableLoader(String assetName, int widthDp, int heightDp, int background) {
    this.assetName = assetName;
    this.widthDp = widthDp;
    this.heightDp = heightDp;
    this.background = background;
  }

  @Override
  public void loadDrawable(final ValueCallback2<Drawable> callback) {
    ThreadPool.execute(() -> {
      // The parsed composition sits in a static weak reference, so instances loading the same asset
      // share it and it is parsed again after collection.
      LottieComposition composition;
      synchronized (LottieDrawableLoader.class) {
        // The cache is a single slot keyed by asset name: loading another asset replaces it, so
        // two loaders that alternate reparse each time.
        composition = cachedComposition == null || !TextUtils.equals(cachedAssetName, assetName) ? null : cachedComposition.get();
      }
      if (composition == null) {
        try {
          // Parses synchronously on the pool thread; any failure is printed and leaves composition
          // null.
          composition = LottieCompositionFactory.fromAssetSync(KwaiApp.theApp, assetName).getValue();
          synchronized (LottieDrawableLoader.class) {
            cachedComposition = new WeakReference<>(composition);
            cachedAssetName = assetName;
          }
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }

      if (composition == null) {
        // Fallback with text size 20 and a gray color; it is not stored in drawable, so
        // getDrawable stays unchanged.
        Drawable textDrawable = new TextDrawable("\u76ae\u8247").setTextSize(20).setTextColor(0xFF999999);
        ThreadUtils.runOnUiThread(() -> callback.accept(textDrawable));
        return;
      }

      LottieDrawable lottieDrawable = new LottieDrawable();
      drawable = lottieDrawable;
      lottieDrawable.setImagesAssetsFolder("images");
      lottieDrawable.enableMergePathsForKitKatAndAbove(true);
      // Loops until stopped, for example by ForegroundDrawable.detachFromView.
      lottieDrawable.setRepeatCount(ValueAnimator.INFINITE);
      lottieDrawable.setComposition(composition);
      // Simple compositions later get a hardware layer on the host view and others a software
      // layer, through enableHardwareLayer.
      boolean useHardwareLayer = isSimpleAnimation(composition);
      ScalingAnimatedDrawable animatedDrawable = new ScalingAnimatedDrawable(lottieDrawable, AppUtils.dipToPx(widthDp), AppUtils.dipToPx(heightDp), useHardwareLayer);
      ThreadUtils.runOnUiThread(() -> callback.accept(animatedDrawable));
    });
  }

  @Override
  public int getBackgroundColor() {
    return background;
  }

  @Override
  public Drawable getDrawable() {
    return drawable;
  }

  /**
   * Null input or any error counts as simple. Otherwise simple needs getMaskAndMatteCount() at most 4 and, when hasDashPattern()
   * holds, API 28 or higher.
   */
  @SuppressLint("RestrictedApi")
  public static boolean isSimpleAnimation(LottieComposition composition) {
    try {
      if (composition == null) {
        return true;
      }
      return (!composition.hasDashPattern() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) && composition.getMaskAndMatteCount() <= 4;
    } catch (Throwable e) {
      e.printStackTrace();
      return true;
    }
  }

  public static WeakReference<LottieComposition> cachedComposition;
  private static String cachedAssetName;
}
