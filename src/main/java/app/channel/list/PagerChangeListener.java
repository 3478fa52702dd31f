/*
 * Forwards ViewPager callbacks to the overridable hook methods of BaseHomeFragment.
 */
package app.channel.list;

import androidx.viewpager.widget.ViewPager;

public class PagerChangeListener implements ViewPager.OnPageChangeListener {
    public final BaseHomeFragment fragment;

    public PagerChangeListener(BaseHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        this.fragment.onScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.fragment.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // selectedPage is written before either hook runs so both can read the new index, and the
        // internal hook always runs before the public one.
        this.fragment.selectedPage = position;
        this.fragment.onPageSelectedInternal(position);
        this.fragment.onPageSelected(position);
    }
}
