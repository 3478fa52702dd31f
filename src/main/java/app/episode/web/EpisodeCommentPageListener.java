/*
 * Slides the comment input container in step with a ViewPager: a swipe starting from page 0 moves
 * it between the presenter's hiddenOffset and 0, and selecting a page while the pager is idle
 * snaps it to the matching end.
 */
package app.episode.web;

import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.business.episode.presenter.EpisodeDetailCommentInputPresenter;

public class EpisodeCommentPageListener implements ViewPager.OnPageChangeListener {
    public final EpisodeDetailCommentInputPresenter presenter;

    public int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public EpisodeCommentPageListener(EpisodeDetailCommentInputPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only scroll positions at page 0 move the container; any other position leaves it where
        // it is.
        if (position != 0) {
            return;
        }
        // The factor is doubled and capped at 1, so the container stays fully offset for the first
        // half of the swipe. An offset of 0.25 gives 1.5, which is capped to 1, and an offset of
        // 0.75 gives 0.5, which is half of hiddenOffset.
        float alpha = (1.0f - positionOffset) * 2.0f;
        if (alpha > 1.0f) {
            alpha = 1.0f;
        }
        presenter.inputContainer.setTranslationY(presenter.hiddenOffset * alpha);
    }

    @Override
    public void onPageSelected(int position) {
        // The snap happens only when the pager is idle; a selection made while dragging or
        // settling is left to onPageScrolled.
        if (position == 1 && this.scrollState == ViewPager.SCROLL_STATE_IDLE) {
            this.presenter.inputContainer.setTranslationY(0.0f);
        }
        if (position == 0 && this.scrollState == ViewPager.SCROLL_STATE_IDLE) {
            this.presenter.inputContainer.setTranslationY(this.presenter.hiddenOffset);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        this.scrollState = state;
    }
}
