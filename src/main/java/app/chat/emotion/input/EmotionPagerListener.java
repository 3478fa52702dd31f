package app.chat.emotion.input;

import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.business.chat.emotion.EmotionViewPager;

public class EmotionPagerListener implements ViewPager.OnPageChangeListener {
  public final EmotionViewPager pager;
  
  public EmotionPagerListener(EmotionViewPager paramEmotionViewPager) {
    this.pager = paramEmotionViewPager;
  }
  
  @Override
  public void onPageScrollStateChanged(int paramInt) {}
  
  @Override
  public void onPageSelected(int paramInt) {
    // Updates the indicator before recording the new index, so the indicator code still sees the
    // previous currentPageIndex.
    this.pager.updateIndicatorForPosition(paramInt);
    this.pager.currentPageIndex = paramInt;
  }
  
  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {}
}
