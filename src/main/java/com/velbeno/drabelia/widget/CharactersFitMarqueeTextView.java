/*
 * Draws one line of text either centered, when it fits, or as an endless horizontal marquee.
 * setText measures the string against the layout width and picks the mode, and onDraw paints the
 * text at a baseline computed in onLayout. While scrolling, a main-looper timer ticks every 16 ms,
 * advances scrollOffset and invalidates, and onDraw tiles copies of the text spaced by gap.
 * Detaching from the window always stops the timer and rewinds the offset.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.ui.AppUtils;
import com.kwai.chat.components.utils.StringUtils;
import app.TimerHandler;
import app.ViewUtils;

public class CharactersFitMarqueeTextView extends AppCompatTextView {

  public static final int DEFAULT_SIZE_DP = 50;
  public static final int MARQUEE_SPEED_DP = 30;
  public static final int FRAME_INTERVAL_MS = 16;
  public static final int MILLIS_PER_SECOND = 1000;
  /**
   * Static, so all instances share one value; each constructor rewrites it as 20 dp for its
   * context.
   */
  public static int gap;

  public int defaultWidth = AppUtils.dipToPx(DEFAULT_SIZE_DP);
  public int defaultHeight = AppUtils.dipToPx(DEFAULT_SIZE_DP);
  public Rect textBounds;
  public float baseline;
  public int mWidth;
  public String mText;
  public float textWidth;
  public boolean scrolling;
  public float mSpeed;
  public float scrollOffset;

  public final TimerHandler scrollTimer = new TimerHandler(
      Looper.getMainLooper(),
      FRAME_INTERVAL_MS,
      () -> {
        scrollOffset += mSpeed;
        // Wrapping by one period (text plus gap) keeps the offset in [0, textWidth + gap), and
        // because the copies repeat at that spacing the jump is invisible.
        if (scrollOffset > textWidth + gap) {
          scrollOffset -= textWidth + gap;
        }
        invalidate();
      });

  public CharactersFitMarqueeTextView(Context context) {
    this(context, null, android.R.attr.textViewStyle);
  }

  public CharactersFitMarqueeTextView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public CharactersFitMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void startScroll() {
    scrollTimer.start();
  }

  private void stopScroll() {
    scrollTimer.stop();

    if (scrollOffset != 0) {
      scrollOffset = 0;
      invalidate();
    }
  }

  private void init(Context context) {
    gap = ViewUtils.dip2px(context.getApplicationContext(), 20);
    float density = context.getResources().getDisplayMetrics().density;
    float pps = density * MARQUEE_SPEED_DP;
    // Converts 30 dp per second into pixels per 16 ms tick; at density 3 that is 90 px/s, so 1.44
    // px per tick.
    mSpeed = pps * FRAME_INTERVAL_MS / MILLIS_PER_SECOND;
    textBounds = new Rect();
  }

  public void startMarquee() {
    if (scrolling) {
      scrollTimer.start();
    }
  }

  public void stopMarquee() {
    if (scrolling) {
      stopScroll();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    stopScroll();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (!StringUtils.isEmpty(mText)) {

      if (scrolling) {
        float x = -scrollOffset;
        // Draws copies from -scrollOffset until one would start past mWidth; with textWidth 200,
        // gap 60, mWidth 150 and offset 250, copies land at x = -250 and 10, and 270 ends the
        // loop.
        while (x < mWidth) {
          canvas.drawText(mText, x, baseline, getPaint());
          x += textWidth + gap;
        }
      } else {
        getPaint().getTextBounds(mText, 0, mText.length(), textBounds);
        // Integer halves of the measured width and the text bounds width give the left edge of the
        // centered text.
        canvas.drawText(mText, getMeasuredWidth() / 2 - textBounds.width() / 2, baseline,
            getPaint());
      }
    }
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Centers the glyphs vertically: ascent is negative, so with height 100, ascent -30 and
    // descent 8 the baseline is 50 + 11 = 61.
    baseline =
        (int) (getHeight() / 2 - (getPaint().ascent() + getPaint().descent()) / 2);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);

    // Only an AT_MOST width is replaced by the 50 dp default, and the height is then taken
    // straight from the spec size; other modes keep the superclass measurement.
    if (widthMode == MeasureSpec.AT_MOST) {
      // wrap_content
      setMeasuredDimension(defaultWidth, heightSize);
    }
  }

  public void setText(String text) {
    // Null or empty text is ignored, leaving the previous text and mode in place.
    if (StringUtils.isEmpty(text)) {
      return;
    }
    this.mText = text;
    textWidth = getPaint().measureText(this.mText);
    // A positive layout width is a fixed pixel size; match_parent and wrap_content are negative,
    // so they fall back to the 50 dp default.
    mWidth = getLayoutParams().width > 0 ? getLayoutParams().width : defaultWidth;
    // Text exactly as wide as the area also scrolls; this only sets the mode, and the timer still
    // needs startMarquee.
    scrolling = !(textWidth < mWidth);
    setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    postInvalidate();
  }

}
