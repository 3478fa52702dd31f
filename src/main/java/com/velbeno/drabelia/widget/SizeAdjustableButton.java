/*
 * Extends Button so that changes to layout, size, text, line spacing and maximum size are also
 * passed to a TextSizeAdjuster, which is built from the same attributes so it can refit the text
 * size. Every forwarding method checks autoSizeHelper for null because the Button super
 * constructor can call these overrides before the field has been assigned. Overrides that set a
 * property call super first, so the helper sees the value already applied.
 */
package com.velbeno.drabelia.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

import app.widget.event.TextSizeAdjuster;

public class SizeAdjustableButton extends Button {

  /**
   * Assigned in each constructor only after super returns, so it is null while the superclass
   * constructor is still running.
   */
  public final TextSizeAdjuster autoSizeHelper;

  public SizeAdjustableButton(Context context) {
    super(context);
    autoSizeHelper = new TextSizeAdjuster(this, context, null);
  }

  public SizeAdjustableButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    autoSizeHelper = new TextSizeAdjuster(this, context, attrs);
  }

  public SizeAdjustableButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    autoSizeHelper = new TextSizeAdjuster(this, context, attrs);
  }

  /**
   * The four-argument superclass constructor exists only from API 21, so this overload is limited
   * to that level.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public SizeAdjustableButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    autoSizeHelper = new TextSizeAdjuster(this, context, attrs);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // The helper gets the new bounds before the button lays out its own content.
    if (autoSizeHelper != null) {
      autoSizeHelper.onLayout(changed, left, top, right, bottom);
    }

    super.onLayout(changed, left, top, right, bottom);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    // Only the helper is told of the new size here; this override does not call super.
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
    // Super runs first, so the helper reads the line spacing that is already in effect.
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
    super.setMaxWidth(maxWidth);
    if (autoSizeHelper != null) {
      autoSizeHelper.setMaxWidth(maxWidth);
    }
  }

  @Override
  public void setText(CharSequence text, BufferType type) {
    // After new text is set, the helper is asked to reset the size, so sizing starts again for
    // each new text.
    super.setText(text, type);
    if (autoSizeHelper != null) {
      autoSizeHelper.resetTextSize();
    }
  }
}
