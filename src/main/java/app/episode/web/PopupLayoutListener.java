/*
 * Waits, through a global layout listener, until the presenter's add-to-playlist label has a real
 * height, then builds a popup from an inflated layout and shows it below that label. It also
 * queues a message to the presenter's handler to dismiss the popup later, and unregisters itself
 * after showing, so each registration shows the popup at most once.
 */
package app.episode.web;

import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.presenter.EpisodeDetailInfoPresenter;

public class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EpisodeDetailInfoPresenter presenter;

    public PopupLayoutListener(EpisodeDetailInfoPresenter presenter) {
        this.presenter = presenter;
    }

    // Shows the tip popup once the anchor has been laid out, then auto-dismisses it after 3 seconds.
    @Override
    public void onGlobalLayout() {
        // A height of 0 means the label has not been measured yet, and anchoring a drop-down to it
        // would misplace the popup, so this pass waits for a later layout.
        if (presenter.addPlayListTextView.getHeight() != 0) {
            // A new PopupWindow is stored on the presenter so the dismiss handler can reach the
            // same instance later.
            EpisodeDetailInfoPresenter.setPopupWindow(this.presenter, new PopupWindow());
            // -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT values: full width, height
            // sized to the content.
            EpisodeDetailInfoPresenter.getPopupWindow(this.presenter).setWidth(-1);
            EpisodeDetailInfoPresenter.getPopupWindow(this.presenter).setHeight(-2);
            EpisodeDetailInfoPresenter.getPopupWindow(this.presenter).setAnimationStyle(R.style.ceh);
            EpisodeDetailInfoPresenter.getPopupWindow(this.presenter).setOutsideTouchable(true);
            EpisodeDetailInfoPresenter.getPopupWindow(this.presenter).setTouchable(true);
            EpisodeDetailInfoPresenter.getPopupWindow(this.presenter).setFocusable(true);
            // Inflated with a null root and attachToRoot false, because the popup, not an existing
            // view tree, becomes the parent of the content.
            EpisodeDetailInfoPresenter.getPopupWindow(this.presenter).setContentView(LayoutInflater.from(this.presenter.getActivity()).inflate(R.layout.hZg, null, false));
            EpisodeDetailInfoPresenter.getPopupWindow(this.presenter).showAsDropDown(this.presenter.addPlayListTextView);
            // The what value 1 has no role here, since PopupDismissHandler dismisses on any
            // message; 3000 is the delay in milliseconds.
            EpisodeDetailInfoPresenter.getHandler(this.presenter).sendEmptyMessageDelayed(1, 3000);
            ViewTreeObserver viewTreeObserver = this.presenter.addPlayListTextView.getViewTreeObserver();
            // Removed only after the popup is shown, so if the label's height stays 0 the listener
            // remains registered and keeps checking on every layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
    }
}
