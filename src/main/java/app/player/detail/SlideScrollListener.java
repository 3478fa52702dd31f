/*
 * Scroll handler for the slide fragment's NestedScrollView. It never lets scrollY stay below
 * scrollThreshold, shows the slide title and episode summary at set scroll points, and reports the
 * notes section as exposed once. The notes logic runs only while playWebFragment is set. It caches
 * the divider's screen position on its first run.
 */
package app.player.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.kuaishou.athena.business.play.SlideFragment;

import app.log2.SpaceShipLog;
import app.log3.TaskEvent;
import app.util2.AppUtils;
import app.StatusBarUtils;

public class SlideScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final SlideFragment slideFragment;
    /**
     * Screen position of showNoteDivider, measured once on the first notes pass at the scroll
     * offset of that moment and never refreshed.
     */
    public int[]               loc;
    public int                 dividerOffsetPx;
    public int                 exposeThresholdPx;

    public SlideScrollListener(SlideFragment fragment) {
        this.slideFragment = fragment;
        dividerOffsetPx = AppUtils.dipToPx(48f);
        exposeThresholdPx = AppUtils.dipToPx(30f);
    }

    @Override
    public void onScrollChange(
            NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Any scrollY at or below scrollThreshold is reset to the threshold, so content above that
        // offset cannot be shown.
        if (scrollY <= slideFragment.scrollThreshold) {
            slideFragment.scrollView.scrollTo(0, slideFragment.scrollThreshold);
        }
        SpaceShipLog.d("SlideFragment", "onScrollChange  scrollY  " + scrollY);
        SpaceShipLog.d(
                "SlideFragment",
                "onScrollChange  iconDown  " + slideFragment.iconDown.getTop());
        // The title shows once the distance scrolled past the threshold reaches iconDown's top
        // minus the status bar height. For example, threshold 100, top 300 and status bar 60 give
        // a scrollY of 340 or more.
        slideFragment.mSlideTitle.setVisibility(
                (scrollY - slideFragment.scrollThreshold
                        >= slideFragment.iconDown.getTop()
                        - StatusBarUtils.getStatusBarHeight(slideFragment.getContext()))
                        ? View.VISIBLE
                        : View.GONE);

        if (slideFragment.playWebFragment != null) {
            if (loc == null) {
                loc = new int[2];
                slideFragment.showNoteDivider.getLocationOnScreen(loc);
            }
            int dest = loc[1];
            // Sent at most once while the fragment's note flag stays true. It needs raw scrollY
            // above exposeThresholdPx, not the distance past the threshold, and a non-empty item
            // id.
            if (!SlideFragment.getNoteVisible(slideFragment) && scrollY > exposeThresholdPx && !TextUtils.isEmpty(SlideFragment.getCurrentItemId(slideFragment))) {
                SlideFragment.setNoteVisible(slideFragment, true);
                SpaceShipLog.d("SlideFragment", "onScrollChange  reportExpose  !!!!!" + scrollY);
                Bundle arguments = new Bundle();
                arguments.putString("item_id", SlideFragment.getCurrentItemId(slideFragment));
                TaskEvent.sendTaskWithParams("UP_SLIDE_PLAY_PAGE", arguments);
            }
            // Example: divider at screen y 900, dividerOffsetPx of 144 and threshold 100 give 900
            // - 144 = 756, so the summary appears from scrollY 856.
            slideFragment.tvEpsSummary.setVisibility(
                    (scrollY - slideFragment.scrollThreshold >= dest - dividerOffsetPx)
                            ? View.VISIBLE
                            : View.GONE);
        }
    }
}
