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
  public List<Float> barHeights = new ArrayList();
  public long lastUpdateTime;
  public float minBarHeight;
  public Paint paint;
  public Random random;
  public long refreshInterval = 100L;
  public int volume;
  public float viewHeight;
  
  public VoiceVolumeView(Context paramContext)
  {
    super(paramContext);
    init();
  }
  
  public VoiceVolumeView(Context paramContext, @Nullable AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init();
  }
  
  public VoiceVolumeView(Context paramContext, @Nullable AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    init();
  }
  
  public VoiceVolumeView(Context paramContext, @Nullable AttributeSet paramAttributeSet, int paramInt1, int paramInt2)
  {
    super(paramContext, paramAttributeSet, paramInt1, paramInt2);
    init();
  }
  
  // Volume with random jitter, clamped to 0..100 and mapped between the minimum and full height
  private float getActualBarHeight()
  {
    // Jitter is in the range -10..+10 around volume, so bars differ even at a steady level.
    int j = volume + (random.nextInt(21) - 10);
    int i = j;
    if (j < 0) {
      i = 0;
    }
    if (i > 100) {
      i = 100;
    }
    float f1 = viewHeight;
    float f2 = minBarHeight;
    // e.g. viewHeight 100, minimum 4 and a value of 50 gives 96/100*50 + 4 = 52, so a zero volume
    // still shows a minimum bar.
    return (f1 - f2) / 100.0F * i + f2;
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
  public void onDraw(Canvas paramCanvas)
  {
    super.onDraw(paramCanvas);
    long l1 = System.currentTimeMillis();
    long l2 = lastUpdateTime;
    int j = 0;
    int i;
    float f;
    // Redraws between refresh ticks, such as those triggered by setVolume, reuse the cached
    // heights so the bars only change about every refreshInterval ms.
    if (l1 - l2 < refreshInterval)
    {
      // Within the refresh interval the cached bar heights are redrawn
      f = 0.0F;
      i = j;
      while (i < barHeights.size())
      {
        float f1 = barHeights.get(i).floatValue();
        // Bars are centered vertically: the top offset is half the leftover height.
        paramCanvas.drawRect(f, (viewHeight - f1) / 2.0F, barWidth + f, (viewHeight - f1) / 2.0F + f1, paint);
        f += barWidth + barSpacing;
        i += 1;
      }
    }
    else
    {
      lastUpdateTime = l1;
      // The cache is rebuilt with exactly 10 heights, matching barCount.
      barHeights.clear();
      f = 0.0F;
      i = j;
      while (i < 10)
      {
        float f2 = getActualBarHeight();
        barHeights.add(Float.valueOf(f2));
        paramCanvas.drawRect(f, (viewHeight - f2) / 2.0F, barWidth + f, (viewHeight - f2) / 2.0F + f2, paint);
        f += barWidth + barSpacing;
        i += 1;
      }
      // Keeps the animation running by scheduling the next tick; the loop continues while the view
      // keeps drawing.
      postInvalidateDelayed(refreshInterval);
    }
  }
  
  @Override
  public void onMeasure(int paramInt1, int paramInt2)
  {
    super.onMeasure(paramInt1, paramInt2);
    paramInt1 = View.MeasureSpec.getSize(paramInt1);
    paramInt2 = View.MeasureSpec.getSize(paramInt2);
    // Width holds 10 bars and the 9 gaps between them, e.g. 200px with 4px gaps gives (200-36)/10
    // = 16px bars.
    barWidth = ((paramInt1 - barSpacing * 9) / 10);
    viewHeight = paramInt2;
  }
  
  public void setVolume(int paramInt)
  {
    volume = paramInt;
    // postInvalidate allows volume updates from a non-UI thread.
    postInvalidate();
  }
}
