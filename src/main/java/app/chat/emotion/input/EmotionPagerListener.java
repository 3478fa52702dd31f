/*
 * Keeps an EmotionViewPager's indicator and its stored page index in step with the selected page;
 * scroll callbacks are ignored.
 */
package app.chat.emotion.input;

import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.business.chat.emotion.EmotionViewPager;

public class EmotionPagerListener implements ViewPager.OnPageChangeListener {
  public final EmotionViewPager pager;
  
  public EmotionPagerListener(EmotionViewPager pager) {
    this.pager = pager;
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {}
  
  /**
   * position is the index of the newly selected page. It is passed straight to the indicator and
   * then stored in the pager's field.
   */
  @Override
  public void onPageSelected(int position) {
    this.pager.updateIndicatorForPosition(position);
    this.pager.currentPageIndex = position;
  }
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
}
