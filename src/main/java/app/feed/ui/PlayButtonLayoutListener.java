/*
 * Waits for a layout pass in which the play button has a nonzero height. It then schedules
 * PlayButtonScaleRunnable on the view 1500 ms later and unregisters itself, so the pulse is
 * scheduled once per registration.
 */
package app.feed.ui;

import android.view.ViewTreeObserver;

import com.kuaishou.athena.business.recommend.presenter.PlayButtonAnimPresenter;

public class PlayButtonLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PlayButtonAnimPresenter owner;

    public PlayButtonLayoutListener(PlayButtonAnimPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        // While the height stays 0 the listener stays registered and checks again on every layout
        // pass.
        if(owner.playView.getHeight() != 0) {
            owner.playView.postDelayed(new PlayButtonScaleRunnable(this), 1500);
            owner.playView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
