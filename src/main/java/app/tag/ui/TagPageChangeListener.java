/*
 * Records a page view for the tag screen each time its pager selects a tab; the scrolling
 * callbacks do nothing.
 */
package app.tag.ui;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.business.tag.ui.TagFragment;

import app.log3.PageTracker;

public class TagPageChangeListener implements ViewPager.OnPageChangeListener {
    public final TagFragment fragment;

    public TagPageChangeListener(final TagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        final Bundle bundle = new Bundle();
        bundle.putString("tag", this.fragment.tag);
        bundle.putString("passbackParam", fragment.passBackParam);
        // Index 0 is logged as hot and every other index as new, so the pager is expected to put
        // the hot tab first.
        bundle.putString("tab_name", index == 0 ? "hot" : "new");
        PageTracker.trackPage("TAG", bundle, null);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
