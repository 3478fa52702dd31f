/*
 * Text view that can draw its text with an outline. When outlining is enabled in XML, onDraw
 * paints the text once in the outline color with a thickened stroke, then again in the fill color
 * on top. Between the two passes the color is swapped by writing TextView's private current color
 * through reflection.
 */
package com.velbeno.drabelia.widget.lrc;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.velbeno.widget.R;

import app.util.ui.AppUtils;

import java.lang.reflect.Field;

public class StrokeTextView extends AppCompatTextView {


  /** Paint对象 */
  public Paint paint;
  /** 描边宽度 */
  public int strokeWidth;
  /** 描边颜色 */
  public int strokeColor;
  /** 字体颜色 */
  public int textColor;
  public static final float DEFAULT_STROKE_WIDTH = 1.5f;
  public static final int DEFAULT_STROKE_COLOR = 0x26000000;
  public boolean strokeEnabled;
  public static final int STROKE_MITER_LIMIT = 10;

  /**
   * Reads no attributes, so strokeEnabled stays false and onDraw draws plain text.
   */
  public StrokeTextView(Context context) {
    super(context, null, android.R.attr.textViewStyle);
  }

  public StrokeTextView(Context context, AttributeSet attrs) {
    super(context, attrs, android.R.attr.textViewStyle);
    readAttributes(context, attrs);
    initPaint();
  }

  private void initPaint() {
    paint = getPaint();
    paint.setColor(textColor);
    setGravity(Gravity.CENTER);
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.hHd);
    strokeEnabled = typedArray.getBoolean(R.styleable.hHd_hHd_strokeEnabled, false);
    strokeColor = typedArray.getColor(R.styleable.hHd_hHd_strokeColor, DEFAULT_STROKE_COLOR);
    textColor = typedArray.getColor(R.styleable.hHd_hHd_textColor, Color.WHITE);
    // The outline width is not read from XML: it is 1.5dp converted to pixels.
    strokeWidth = AppUtils.dipToPx(DEFAULT_STROKE_WIDTH);
    typedArray.recycle();
  }

  @Override
  public void onDraw(Canvas canvas) {
    // Without outlining there is a single plain pass.
    if (!strokeEnabled) {
      super.onDraw(canvas);
      return;
    }
    paint.setStrokeMiter(STROKE_MITER_LIMIT);
    paint.setStrokeJoin(Paint.Join.ROUND);
    setCurrentColor(strokeColor);
    paint.setStrokeWidth(strokeWidth);
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    // The outline pass comes first so the fill pass lands on top of it.
    super.onDraw(canvas);
    setCurrentColor(textColor);
    paint.setStyle(Paint.Style.FILL);
    // Resets stroke width and style so the paint is left in its plain fill state.
    paint.setStrokeWidth(0);
    paint.setFakeBoldText(false);
    super.onDraw(canvas);
  }

  /**
   * If the field can't be found or set, the exception is ignored and the pass uses whatever color
   * was already current.
   */
  private void setCurrentColor(int color) {
    try {
      Field mCurTextColor = TextView.class.getDeclaredField("mCurTextColor");
      mCurTextColor.setAccessible(true);
      mCurTextColor.set(this, color);
    } catch (NoSuchFieldException ignore) {

    } catch (IllegalAccessException ignore) {

    }
  }
}
