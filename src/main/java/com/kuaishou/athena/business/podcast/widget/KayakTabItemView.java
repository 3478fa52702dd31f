/*
 * Tab label for PagerSlidingTabStrip that blends its text color and pixel size between unselected
 * and selected looks as the strip reports progress through onPercentChanged. onFinishInflate looks
 * up the label by R.id.tab_text, and onPercentChanged uses it without a null check, so it must not
 * run before inflation. mPercent links the two paths: setSelected snaps to an end state only when
 * the last reported percent is exactly 0 or 1, so a call made mid-transition does not overwrite
 * the blended look.
 */
package com.kuaishou.athena.business.podcast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.PagerSlidingTabStrip;

import androidx.core.graphics.ColorUtils;

import app.ViewUtils;

public class KayakTabItemView
  extends RelativeLayout
  implements PagerSlidingTabStrip.Tab.PercentListener
{
  /**
   * setSelected applies these two constants directly, while onPercentChanged blends the mutable
   * color fields, so changing those fields affects only the transition.
   */
  public static final int SELECTED_TEXT_COLOR = -14540254;
  public static final int UNSELECTED_TEXT_COLOR = -1728053248;
  public float mPercent;
  public int selectedTextColor = SELECTED_TEXT_COLOR;
  /**
   * Converted from dp to pixels once, through the application context, and later applied with
   * COMPLEX_UNIT_PX.
   */
  public int selectedTextSize = ViewUtils.dip2px(KwaiApp.theApp, 20.0F);
  public TextView textView;
  public int unselectedTextColor = UNSELECTED_TEXT_COLOR;
  public int unselectedTextSize = ViewUtils.dip2px(KwaiApp.theApp, 12.0F);
  
  public KayakTabItemView(Context context)
  {
    super(context);
  }
  
  public KayakTabItemView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public KayakTabItemView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }
  
  @Override
  public void onPercentChanged(float percent)
  {
    // Repeated percent values are skipped, avoiding redundant recoloring and layout passes.
    if (mPercent != percent)
    {
      // Blend color and size between the unselected and selected states
      float fraction = Math.abs(percent);
      // A negative percent is used by its magnitude and anything above 1 is capped, so the blend
      // fraction stays within 0..1.
      if (fraction > 1.0F) {
        fraction = 1.0F;
      }
      int color = ColorUtils.blendARGB(unselectedTextColor, selectedTextColor, fraction);
      textView.setTextColor(color);
      int textSize = unselectedTextSize;
      // Linear interpolation in pixels, e.g. 12dp→20dp with fraction=0.5 lands halfway, rounded to a
      // whole pixel.
      textSize = Math.round((selectedTextSize - textSize) * fraction + textSize);
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      // A new text size changes the label's measured width, so layout is requested again.
      textView.requestLayout();
      // Stored only after applying, so setSelected can tell whether a transition is still in
      // progress.
      mPercent = percent;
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
    // Does nothing before inflation, or while the last percent lies strictly between 0 and 1, such
    // as 0.4.
    if ((textView != null) && ((mPercent == 0.0F) || (mPercent == 1.0F)))
    {
      if (selected)
      {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
        textView.setTextColor(SELECTED_TEXT_COLOR);
      }
      else
      {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
        textView.setTextColor(UNSELECTED_TEXT_COLOR);
      }
    }
  }
  
  /**
   * Ignored before inflation, when textView is still null.
   */
  public void setText(String text)
  {
    TextView tabText = textView;
    if (tabText != null) {
      tabText.setText(text);
    }
  }
  
  public void setTextColor(int color)
  {
    TextView tabText = textView;
    if (tabText != null) {
      tabText.setTextColor(color);
    }
  }
}
