/*
 * Drag listener for the slide fragment's vertical drag layout. Every callback except onDragEnd
 * only logs, and onDragReset does nothing.
 */
package app.player.detail;

import android.view.View;

import com.kuaishou.athena.business.play.SlideFragment;
import com.kuaishou.athena.widget.VerticalDragLinearLayout;

import app.log2.SpaceShipLog;

public class SlideDragListener implements VerticalDragLinearLayout.DragListener {
    public final SlideFragment slideFragment;

    public SlideDragListener(SlideFragment fragment) {
        this.slideFragment = fragment;
    }


    @Override
    public void onPositionChanged(boolean isInFirstView) {
        //当前移动位置，在firstview、在secondview
        SpaceShipLog.i("SlideFragment", "onDragUp  isInFirstView   " + isInFirstView);
    }

    @Override
    public void onOpened() {
        SpaceShipLog.i("SlideFragment", "onSlideDown");
    }

    @Override
    public void onClosed() {
        SpaceShipLog.i("SlideFragment", "onDragBottom");
    }

    @Override
    public void onDragReset() {

    }

    @Override
    public void onDragEnd(boolean finish) {
        SpaceShipLog.i("SlideFragment", "onDragEnd   finish?? " + finish);
        // The slide title is hidden at the end of every drag, whether it finished or not.
        slideFragment.mSlideTitle.setVisibility(View.GONE);
        // A finished drag closes the host activity. The null check covers a detached fragment, and
        // isFinishing stops finish from being called again while the activity is already closing.
        if (finish && slideFragment.getActivity() != null && !slideFragment.getActivity().isFinishing()) {
            slideFragment.getActivity().finish();
        }
    }
}
