/*
 * Puts a tip over a target view in one of two ways. From API 23 with a DrawableBuilder set, the
 * tip becomes a ForegroundDrawable on the target, or on its TipsContainer parent. Otherwise a
 * container view is stacked above the target inside a TipsContainer, which is created in the
 * target's place if the parent is not one.
 */
package app.tips;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kuaishou.athena.widget.tips.TipsContainer;

import app.ViewUtils;

import androidx.annotation.RequiresApi;

public class TipsAttacher {
  public DrawableBuilder builder;
  public View targetView;
  public View container;
  public int containerColor;
  /**
   * When true, wrapInGroup makes the target invisible while it keeps its layout space.
   */
  public final boolean hideOriginal;
  public FrameLayout.LayoutParams layoutParams;

  /**
   * With these constructors the container is built lazily in wrapInGroup from containerColor.
   */
  public TipsAttacher(Context context, int color) {
    this.hideOriginal = true;
    this.containerColor = color;
  }

  public TipsAttacher(Context context, int color, boolean hideOriginal) {
    this.hideOriginal = hideOriginal;
    this.containerColor = color;
  }

  /**
   * A given container is tagged with this attacher, and its FrameLayout params are reused if it
   * has them.
   */
  public TipsAttacher(View container) {
    this.hideOriginal = true;
    this.container = container;
    initLayoutParams();
  }

  public TipsAttacher(View container, boolean hideOriginal) {
    this.hideOriginal = hideOriginal;
    this.container = container;
    initLayoutParams();
  }

  public TipsAttacher withBuilder(DrawableBuilder builder) {
    this.builder = builder;
    return this;
  }

  public View attach(View targetView, int id) {
    this.targetView = targetView;
    // A target with no parent yields null and nothing changes.
    ViewGroup parent = (ViewGroup) targetView.getParent();
    if (parent == null) {
      return null;
    }
    View returnView = null;
    if (parent instanceof TipsContainer) {
      if (builder == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        returnView = wrapInGroup(targetView, parent, id);
      } else {
        returnView = attachForeground(parent, id);
      }
    } else {
      if (builder == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        // The new wrapper takes the target's slot, layout params and background before the target
        // moves inside it.
        FrameLayout wrapper = new TipsContainer(targetView.getContext());
        ViewGroup.LayoutParams lp = targetView.getLayoutParams();
        int index = parent.indexOfChild(targetView);
        parent.removeViewAt(index);
        parent.addView(wrapper, index, lp);
        Drawable drawable = targetView.getBackground();
        if (drawable != null) {
          wrapper.setBackgroundDrawable(drawable);
        }
        returnView = wrapInGroup(targetView, wrapper, id);
      } else {
        returnView = attachForeground(targetView, id);
      }
    }
    return returnView;
  }

  private View wrapInGroup(View targetView, ViewGroup parent, int id) {
    // An existing view with this id means the tip is already attached, so it is only brought to
    // the front and visibility is left alone.
    View c = TipsHelper.findChildById(parent, id);
    if (c != null) {
      c.bringToFront();
      return c;
    }

    if (container == null) {
      container = ViewUtils.inflateFromParent(new FrameLayout(targetView.getContext()), containerColor);
      initLayoutParams();
    }
    // The id lets later calls find this container instead of adding another.
    container.setId(id);
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    if (hideOriginal) {
      targetView.setVisibility(View.INVISIBLE);
    }
    // The target is not yet a child when the wrapper was just created, so it is added first and
    // the container, added after it, draws above it.
    if (parent.indexOfChild(targetView) == -1) {
      parent.addView(targetView, lp);
    } else {
      targetView.setLayoutParams(lp);
    }
    parent.addView(container, layoutParams);
    return container;
  }

  @RequiresApi(api = 23)
  private View attachForeground(View targetView, int id) {
    ForegroundDrawable drawable = new ForegroundDrawable(id, builder);
    Drawable old = targetView.getForeground();
    targetView.setForeground(drawable);
    // The replaced foreground's listeners and animation are released after the new one is in
    // place.
    if (old instanceof ForegroundDrawable) {
      ((ForegroundDrawable) old).detachFromView(targetView);
    }
    drawable.attachToView(targetView);
    return targetView;
  }

  /**
   * Requires container to be set.
   */
  private void initLayoutParams() {
    container.setTag(this);
    ViewGroup.LayoutParams lp = container.getLayoutParams();
    if (lp instanceof FrameLayout.LayoutParams) {
      layoutParams = (FrameLayout.LayoutParams) lp;
    } else {
      layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }
  }
}
