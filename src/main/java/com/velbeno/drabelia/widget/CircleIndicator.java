/*
 * PagerIndicator subclass bound to a ViewPager through setViewPager, which stores the pager and
 * hands the superclass a PagerIndicatorAdapter built around this view.
 */
package com.velbeno.drabelia.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import app.widget.event.PagerIndicatorAdapter;

import java.util.HashMap;
import java.util.Map;

public class CircleIndicator extends PagerIndicator {

  /*
   *  Associated view pager
   */
  public ViewPager mViewPager;

  /**
   * Keyed by PageChangeListener with the paired ViewPager listener as value; as a HashMap it
   * relies on the keys' equals and hashCode.
   */
  public Map<PageChangeListener, ViewPager.OnPageChangeListener> listenerMap = new HashMap();

  public CircleIndicator(Context context) {
    super(context);
  }

  public CircleIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Binds the given ViewPager to this indicator
   */
  public void setViewPager(ViewPager viewPager) {
    // Stored before the adapter is built, so the field is already set when the adapter receives
    // this view.
    mViewPager = viewPager;
    super.setPager(new PagerIndicatorAdapter(this));
  }

}
