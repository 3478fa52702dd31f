/*
 * Passes each selected page position to the fragment's emotion view pager as its current tab
 * index. Scroll progress and scroll state changes are ignored.
 */
package app.chat.emotion.input;

import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.business.chat.emotion.EmotionInputFragment;

/**
 * 分页变更监听者
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    private final EmotionInputFragment fragment;

    public TabPageChangeListener(EmotionInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // The position is passed unchanged, so page positions and tab indices must use the same
        // numbering.
        fragment.mVpEmotion.setCurrentTabIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
