/*
 * Animated level meter that draws ten vertically centered bars whose heights follow the volume
 * plus random jitter. onMeasure derives the bar width and full height from the measure specs, and
 * onDraw uses them. A draw at least refreshInterval ms after the last regeneration creates new
 * heights, caches them in barHeights and schedules the next invalidation, while an earlier draw
 * repaints the cache. In this way the bars keep changing without outside calls, and setVolume only
 * changes the level they center on.
 */
package com.kuaishou.athena.business.podcast.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.ui.widget.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VoiceVolumeView
  extends View
{
  public final int barCount = 10;
  public int barSpacing;
  public int barWidth;
  /**
   * Heights from the last regeneration, reused for draws that fall within the refresh interval.
   */
  public List<Float> barHeights = new ArrayList();
  public long lastUpdateTime;
  public float minBarHeight;
  public Paint paint;
  public Random random;
  public long refreshInterval = 100L;
  public int volume;
  public float viewHeight;
  
  public VoiceVolumeView(Context context)
  {
    super(context);
    init();
  }
  
  public VoiceVolumeView(Context context, @Nullable AttributeSet attrs)
  {
    super(context, attrs);
    init();
  }
  
  public VoiceVolumeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init();
  }
  
  public VoiceVolumeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }
  
  // Volume with random jitter, clamped to 0..100 and mapped between the minimum and full height
  private float getActualBarHeight()
  {
    // nextInt(21) yields 0..20, so the jitter is -10..+10; volume 50 gives a level between 40 and
    // 60.
    int jittered = volume + (random.nextInt(21) - 10);
    int level = jittered;
    if (jittered < 0) {
      level = 0;
    }
    if (level > 100) {
      level = 100;
    }
    float fullHeight = viewHeight;
    float minHeight = minBarHeight;
    // Example: viewHeight 100px, minBarHeight 6px, level 50 gives 94 / 100 * 50 + 6 = 53px; level
    // 0 still draws the 6px minimum.
    return (fullHeight - minHeight) / 100.0F * level + minHeight;
  }
  
  private void init()
  {
    barSpacing = DensityUtils.dip2px(getContext(), 2.0F);
    minBarHeight = DensityUtils.dip2px(getContext(), 2.0F);
    paint = new Paint();
    paint.setColor(-42747);
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
    random = new Random();
  }
  
  @Override
  public void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    // Wall-clock milliseconds, compared against the time of the last regeneration.
    long now = System.currentTimeMillis();
    long lastUpdate = lastUpdateTime;
    int j = 0;
    int i;
    float left;
    if (now - lastUpdate < refreshInterval)
    {
      // Within the refresh interval the cached bar heights are redrawn
      left = 0.0F;
      i = j;
      while (i < barHeights.size())
      {
        float barHeight = barHeights.get(i).floatValue();
        // Subtracting the height and halving centers the bar vertically, e.g. a 53px bar in 100px
        // spans 23.5 to 76.5.
        canvas.drawRect(left, (viewHeight - barHeight) / 2.0F, barWidth + left, (viewHeight - barHeight) / 2.0F + barHeight, paint);
        left += barWidth + barSpacing;
        i += 1;
      }
    }
    else
    {
      // Stamped before drawing, so invalidations arriving within the next 100ms reuse these
      // heights rather than generating new ones.
      lastUpdateTime = now;
      barHeights.clear();
      left = 0.0F;
      i = j;
      while (i < 10)
      {
        float barHeight = getActualBarHeight();
        barHeights.add(Float.valueOf(barHeight));
        canvas.drawRect(left, (viewHeight - barHeight) / 2.0F, barWidth + left, (viewHeight - barHeight) / 2.0F + barHeight, paint);
        left += barWidth + barSpacing;
        i += 1;
      }
      // Each regeneration schedules the next redraw, which keeps the animation running at the
      // refresh interval.
      postInvalidateDelayed(refreshInterval);
    }
  }
  
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = View.MeasureSpec.getSize(widthMeasureSpec);
    int height = View.MeasureSpec.getSize(heightMeasureSpec);
    // Nine gaps sit between ten bars: width 300px with 6px spacing gives (300 - 54) / 10 = 24px,
    // with integer division dropping any remainder.
    barWidth = ((width - barSpacing * 9) / 10);
    // The spec's size is taken as the full bar height and as the centering span.
    viewHeight = height;
  }
  
  public void setVolume(int newVolume)
  {
    volume = newVolume;
    // postInvalidate can be called off the UI thread, so volume updates may come from any thread.
    postInvalidate();
  }
}
