/*
 * Toggles an interest item's checked flag when its view is clicked. It recolors the presenter's
 * title, dark when checked and grey when not, and publishes the item on the presenter's selection
 * subject. It then replays the presenter's animator set on a check, or refreshes the checked-state
 * view directly.
 */
package app.guidance.interest;

import android.graphics.Color;
import android.view.View;

import com.kuaishou.athena.business.guidance.presenter.InterestPresenter;

public class InterestClickListener implements android.view.View.OnClickListener {

    public final InterestPresenter presenter;

    public InterestClickListener(InterestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Any running animation is cancelled before the flag flips, so it cannot keep animating
        // the previous state.
        if (InterestPresenter.accessAnimatorSet(presenter) != null) {
            InterestPresenter.accessAnimatorSet(presenter).cancel();
        }
        presenter.interest.checked = !presenter.interest.checked;
        if (presenter.interest.checked) {
            presenter.titleView.setTextColor(Color.parseColor("#222222"));
        } else {
            presenter.titleView.setTextColor(Color.parseColor("#999999"));
        }
        presenter.selectionSubject.onNext(presenter.interest);
        // Unchecking, or having no animator set, falls back to refreshing the checked view
        // immediately instead of animating.
        if (presenter.interest.checked && InterestPresenter.accessAnimatorSet(presenter) != null) {
            InterestPresenter.accessAnimatorSet(presenter).start();
        } else {
            InterestPresenter.accessRefreshCheckedState(presenter);
        }
    }
}
