/*
 * Wraps a tip drawable so it can be a view's foreground and stay centered in the part of that view
 * that is actually visible. The source comes from a DrawableBuilder, either at once or later
 * through setSource; until then the background color is filled unless it is transparent.
 * updateBounds and updateBoundsForView maintain the bounds field, whose height follows the visible
 * center, and draw centers the source within it. attachToView adds app bar and refresh listeners
 * that recompute those bounds and starts the animation; detachFromView undoes both.
 */
package app.tips;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.kuaishou.athena.widget.refresh.RefreshLayout2;

import app.util.ThreadUtils;
import app.widget.refresh.anim.ProgressListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class ForegroundDrawable extends Drawable {
  public int id;
  public Drawable src;
  public int background;
  /**
   * Scratch buffers reused by computeVerticalOffset, so bounds updates need no new arrays or
   * rects.
   */
  public int[] location = new int[2];
  public Rect rect = new Rect();
  /**
   * The area the source is centered in: this drawable's bounds, but with the bottom set to twice
   * the visible center when a view hosts it.
   */
  public Rect bounds = new Rect();
  /**
   * Read only by attachToView; detachFromView sets it back to true.
   */
  public boolean autoStart = true;
  /**
   * Listeners added by attachToView, each kept with its layout so detachFromView can remove it.
   */
  public ArrayList<Pair<AppBarLayout, AppBarLayout.BaseOnOffsetChangedListener>> listeners = new ArrayList<>();
  public ArrayList<Pair<RefreshLayout2, ProgressListener>> refreshListeners = new ArrayList<>();
  public Callback callback = new ForegroundCallback(this);

  public ForegroundDrawable(int id, DrawableBuilder builder) {
    this.id = id;
    this.background = builder.getBackgroundColor();
    // A ready drawable is used at once. Otherwise loading starts and src stays null, so only the
    // background is drawn, until the callback calls setSource.
    if (builder.getDrawable() != null) {
      setSource(builder.getDrawable());
    } else {
      builder.loadDrawable(d -> setSource(d));
    }
  }

  /**
   * Lets ForegroundCallback compare a caller with the current source.
   */
  public static Drawable getSource(ForegroundDrawable drawable) {
    return drawable.src;
  }

  @Override
  public void setAlpha(int alpha) {
    if (src != null) {
      src.setAlpha(alpha);
    }
  }

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
    if (src != null) {
      src.setColorFilter(colorFilter);
    }
  }

  @Override
  public int getOpacity() {
    if (src != null) {
      return src.getOpacity();
    }
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    updateBounds();
  }

  @Override
  public boolean onStateChange(int[] state) {
    return src != null && src.setState(state);
  }

  @Override
  public boolean getPadding(@NonNull Rect padding) {
    return src != null && src.getPadding(padding);
  }

  @Override
  public boolean isStateful() {
    return src != null && src.isStateful();
  }

  @Override
  public int getIntrinsicWidth() {
    return src == null ? 0 : src.getIntrinsicWidth();
  }

  @Override
  public int getIntrinsicHeight() {
    return src == null ? 0 : src.getIntrinsicHeight();
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    if (src != null) {
      // The source is drawn at its own size, centered in bounds, whenever its bounds differ from
      // bounds. Example: bounds 1080x600 and source bounds 300x300 give a translate of (390, 150),
      // which puts the source's center at y 300, the visible center.
      boolean notMatch = !src.getBounds().equals(bounds);
      if (notMatch) {
        canvas.save();
        canvas.translate((bounds.width() - src.getBounds().width()) / 2F, (bounds.height() - src.getBounds().height()) / 2F);
      }
      src.draw(canvas);
      if (notMatch) {
        canvas.restore();
      }
    } else if (background != Color.TRANSPARENT) {
      // The fill shows only while no source is set.
      canvas.drawColor(background);
    }
  }

  /**
   * Runs from the constructor or later from the builder's load callback, so a host may or may not
   * be present yet. Note that callback is what the source reports to, while getCallback() is this
   * drawable's own host, such as the view it is the foreground of.
   */
  private void setSource(Drawable source) {
    this.src = source;
    if (this.src != null) {
      this.src.setCallback(callback);
      updateBounds();
      if (src instanceof Animatable) {
        // Starting is posted to the UI thread. The layer type is set here only if a view already
        // hosts this drawable; otherwise attachToView sets it when it runs with a source.
        ThreadUtils.runOnUiThread(() -> {
          ((Animatable) src).start();
          if (src instanceof ScalingAnimatedDrawable && getCallback() instanceof View) {
            ((ScalingAnimatedDrawable) src).enableHardwareLayer((View) getCallback());
          }
        });
      }
    }
    // Without a host there is nothing to redraw yet.
    if (getCallback() != null) {
      invalidateSelf();
    }
  }

  private void updateBounds() {
    // Only an unsized source takes this drawable's bounds; a source that sized itself, such as a
    // ScalingAnimatedDrawable, keeps its own size.
    if (src != null && src.getBounds().isEmpty()) {
      src.setBounds(getBounds());
    }
    // Plain bounds when no view is the host; with a view host they are reworked for the visible
    // area.
    bounds.set(getBounds());
    if (getCallback() instanceof View) {
      updateBoundsForView((View) getCallback());
    }
  }

  private void updateBoundsForView(View view) {
    int centerY = computeVerticalOffset(view);
    bounds.set(getBounds());
    // The top stays as in getBounds, so with a top of 0 the height becomes twice the visible
    // center, and centering in draw lands on that center.
    bounds.bottom = centerY * 2;
  }

  private int computeVerticalOffset(View view) {
    view.getLocationInWindow(location);
    view.getGlobalVisibleRect(rect);
    // Center of the visible part, measured from the view's top. Example: view top at y 100 and
    // visible rect from 100 to 700 give a center of 400, so 300 is returned and bounds.bottom
    // becomes 600.
    return rect.centerY() - location[1];
  }

  /**
   * Walks every ancestor. Each AppBarLayout child of a CoordinatorLayout ancestor, and each
   * RefreshLayout2 ancestor, gets a listener that recomputes the bounds as the visible part moves.
   * Listeners pile up across calls until detachFromView removes them all.
   */
  public void attachToView(View view) {
    View parent = view;
    while (parent.getParent() instanceof View) {
      parent = (View) parent.getParent();
      if (parent instanceof CoordinatorLayout) {
        CoordinatorLayout group = (CoordinatorLayout) parent;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
          View child = group.getChildAt(i);
          if (child instanceof AppBarLayout) {
            Pair<AppBarLayout, AppBarLayout.BaseOnOffsetChangedListener> pair = new Pair<>((AppBarLayout) child, (AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (layout, verticalOffset) -> {
              updateBoundsForView(view);
            });
            pair.first.addOnOffsetChangedListener(pair.second);
            listeners.add(pair);
          }
        }
      } else if (parent instanceof RefreshLayout2) {
        Pair<RefreshLayout2, ProgressListener> pair = new Pair<>((RefreshLayout2) parent, progress -> {
          updateBoundsForView(view);
        });
        pair.first.addProgressListener(pair.second);
        refreshListeners.add(pair);
      }
    }
    // If the source has not loaded yet, setSource starts it and sets the layer type when it
    // arrives.
    if (src != null && autoStart) {
      if (src instanceof Animatable) {
        ((Animatable) src).start();
      }
      if (src instanceof ScalingAnimatedDrawable) {
        ((ScalingAnimatedDrawable) src).enableHardwareLayer(view);
      }
    }
  }

  /**
   * Reverses attachToView: removes every registered listener, stops a running animation and resets
   * the view's layer type to none.
   */
  public void detachFromView(View view) {
    for (Pair<AppBarLayout, AppBarLayout.BaseOnOffsetChangedListener> p : listeners) {
      p.first.removeOnOffsetChangedListener(p.second);
    }
    listeners.clear();
    for (Pair<RefreshLayout2, ProgressListener> p : refreshListeners) {
      p.first.removeProgressListener(p.second);
    }
    refreshListeners.clear();
    if (src != null && src instanceof Animatable) {
      if (((Animatable) src).isRunning()) {
        ((Animatable) src).stop();
      }
    }
    if (src != null && src instanceof ScalingAnimatedDrawable) {
      ((ScalingAnimatedDrawable) src).disableHardwareLayer(view);
    }
    autoStart = true;
  }

  public int getId() {
    return id;
  }
}
