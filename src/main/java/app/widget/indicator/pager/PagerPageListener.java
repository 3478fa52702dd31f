package app.widget.indicator.pager;

import com.kuaishou.athena.widget.indicator.PagerIndicator;

/**
 * Moves the indicator's selection to the page the pager selected.
 */
public class PagerPageListener implements PagerIndicator.OnPageSelectedListener {
    public final PagerIndicator indicator;

    public PagerPageListener(PagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        indicator.selectPage(position);
    }
}
