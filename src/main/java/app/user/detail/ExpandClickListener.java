/*
 * Toggles whether a recommended item's title is expanded, has UserRecommendTitlePresenter redraw
 * it, and may queue a ScrollToPositionTask to bring the item back into view.
 */
package app.user.detail;

import android.view.View;

import com.kuaishou.athena.business.user.presenter.UserRecommendTitlePresenter;

public class ExpandClickListener implements View.OnClickListener {
    public final UserRecommendTitlePresenter presenter;

    public ExpandClickListener(UserRecommendTitlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.userRecommend.selected = !presenter.userRecommend.selected;
        // a title taller than the list scrolls back to its item when it is collapsed
        boolean scrollTo = (presenter.titleTextView.getHeight() > presenter.fragment.getRecyclerView().getHeight() && presenter.userRecommend.selectedIndex == 1 && !presenter.userRecommend.selected);
        UserRecommendTitlePresenter.refreshExpandState(presenter);
        if (scrollTo) {
            presenter.titleTextView.post(new ScrollToPositionTask(this));
        }
    }
}
