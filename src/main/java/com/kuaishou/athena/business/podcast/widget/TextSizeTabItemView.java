/*
 * Tab label for PagerSlidingTabStrip that scales only its text size, in dp, between 12 and 20 as
 * the strip reports progress, and snaps to either end size in setSelected. Each constructor
 * computes interval once from the default sizes, so later changes to the size fields do not alter
 * the transition span used by onPercentChanged.
 */
package com.kuaishou.athena.business.podcast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.PagerSlidingTabStrip;

public class TextSizeTabItemView
  extends RelativeLayout
  implements PagerSlidingTabStrip.Tab.PercentListener
{
  /**
   * Written by setSelected with the end size it applies; onPercentChanged does not update it.
   */
  public float currentTextSize;
  public float interval;
  public float mPercent;
  public float selectedTextSize = 20.0F;
  public TextView textView;
  public float unselectedTextSize = 12.0F;
  
  public TextSizeTabItemView(Context context)
  {
    super(context);
    computeSizeInterval();
  }
  
  public TextSizeTabItemView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    computeSizeInterval();
  }
  
  public TextSizeTabItemView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    computeSizeInterval();
  }
  
  private void computeSizeInterval()
  {
    // With the defaults this is 20 - 12 = 8dp.
    interval = (selectedTextSize - unselectedTextSize);
  }
  
  @Override
  public void onPercentChanged(float percent)
  {
    // Skipping a repeated percent avoids a redundant text size update.
    if (mPercent != percent)
    {
      mPercent = percent;
      // Sizes are in dp; e.g. percent 0.5 gives 12 + 4 = 16dp, and a negative percent grows the
      // text the same as a positive one.
      textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, unselectedTextSize + Math.abs(interval * percent));
    }
  }
  
  @Override
  public void onFinishInflate()
  {
    super.onFinishInflate();
    textView = ((TextView)findViewById(R.id.tab_text));
  }
  
  @Override
  public void setSelected(boolean selected)
  {
    TextView tabText = textView;
    // Before inflation textView is null and nothing happens; afterwards the end size is applied
    // whatever the last reported percent was.
    if (tabText != null)
    {
      float textSize;
      if (selected)
      {
        textSize = selectedTextSize;
        currentTextSize = textSize;
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
      }
      else
      {
        textSize = unselectedTextSize;
        currentTextSize = textSize;
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
      }
    }
  }
  
  public void setText(String text)
  {
    // Needs onFinishInflate to have run, since textView is used without a null check.
    textView.setText(text);
  }
}
