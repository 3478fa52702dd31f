/*
 * Extends TextView so that layout, size, text and spacing events reach a TextSizeAdjuster, and
 * adds an optional width cap that onLayout applies to the bounds it passes on. setMaxWidth records
 * the cap before anything else, so a value set while the superclass constructor runs survives;
 * initHelper then passes it to the helper once the helper exists. setTextSizeAdjustable switches
 * the helper's adjustment on or off.
 */
package com.velbeno.drabelia.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import app.widget.event.TextSizeAdjuster;

public class SizeAdjustableTextView extends TextView implements ExtraSpaceFrameLayout.ExtraSpaceChild {

  public TextSizeAdjuster autoSizeHelper;
  /**
   * A value of 0 or less means no cap; it is set only by setMaxWidth.
   */
  public int maxWidth;

  public SizeAdjustableTextView(Context context) {
    super(context);
    initHelper(context, null);
  }

  public SizeAdjustableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initHelper(context, attrs);
  }

  public SizeAdjustableTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initHelper(context, attrs);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public SizeAdjustableTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initHelper(context, attrs);
  }

  /**
   * The maxWidth field can be positive here only if setMaxWidth ran during the super constructor,
   * when autoSizeHelper was still null, so the cap is passed to the helper now.
   */
  private void initHelper(Context context, AttributeSet attrs) {
    autoSizeHelper = new TextSizeAdjuster(this, context, attrs);
    if (maxWidth > 0) {
      autoSizeHelper.setMaxWidth(maxWidth);
    }
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int newRight = right;
    // Example: left 0, right 300, maxWidth 200 gives newRight 200, and both the helper and
    // super.onLayout receive the reduced right edge instead of the real one.
    if (maxWidth > 0 && right - left > maxWidth) {
      newRight = left + maxWidth;
    }

    if (autoSizeHelper != null) {
      autoSizeHelper.onLayout(changed, left, top, newRight, bottom);
    }

    super.onLayout(changed, left, top, newRight, bottom);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    // Only the helper is told of the new size; super is not called here.
    if (autoSizeHelper != null) {
      autoSizeHelper.onSizeChanged(w, h, oldw, oldh);
    }
  }

  @Override
  public void onTextChanged(final CharSequence text, final int start,
          final int before, final int after) {
    if (autoSizeHelper != null) {
      autoSizeHelper.onTextChanged(text, start, before, after);
    }
  }

  @Override
  public void setLineSpacing(float add, float mult) {
    super.setLineSpacing(add, mult);
    if (autoSizeHelper != null) {
      autoSizeHelper.setLineSpacing(add, mult);
    }
  }

  @Override
  public void setMaxHeight(int maxHeight) {
    super.setMaxHeight(maxHeight);
    if (autoSizeHelper != null) {
      autoSizeHelper.setMaxHeight(maxHeight);
    }
  }

  @Override
  public void setMaxWidth(int maxWidth) {
    // The cap is stored before super runs, so onLayout and initHelper can use it even if this call
    // happens during construction.
    this.maxWidth = maxWidth;
    super.setMaxWidth(maxWidth);
    if (autoSizeHelper != null) {
      autoSizeHelper.setMaxWidth(maxWidth);
    }
  }

  @Override
  public void setText(CharSequence text, BufferType type) {
    super.setText(text, type);
    if (autoSizeHelper != null) {
      autoSizeHelper.resetTextSize();
    }
  }

  /**
   * There is no null check here; this is valid after construction because every constructor
   * assigns autoSizeHelper through initHelper.
   */
  public void setTextSizeAdjustable(boolean textSizeAdjustable) {
    autoSizeHelper.setTextSizeAdjustable(textSizeAdjustable);
  }
}
