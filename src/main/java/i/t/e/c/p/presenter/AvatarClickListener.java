/*
 * Opens the user detail screen for the row's user when it is clicked, passing the row info's user
 * id and passback value.
 */
package i.t.e.c.p.presenter;

import android.view.View;

import com.kuaishou.athena.business.mine.presenter.FollowFansItemPresenter;
import com.kuaishou.athena.business.user.UserDetailActivity;

public class AvatarClickListener implements View.OnClickListener {

    public final FollowFansItemPresenter presenter;

    public AvatarClickListener(FollowFansItemPresenter followFansItemPresenter) {
        this.presenter = followFansItemPresenter;
    }

    @Override
    public void onClick(View view) {
        // When the presenter has no activity, the click is ignored.
        if (this.presenter.getActivity() != null) {
            UserDetailActivity.start(this.presenter.getActivity(), this.presenter.info.userId, this.presenter.info.passbackParam);
        }
    }
}
