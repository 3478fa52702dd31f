/*
 * Click handler that opens the profile of the play group's author, passing the author's user id
 * and passback parameter from the presenter's playGroupInfo.
 */
package app.playgroup.listener;

import android.view.View;

import com.kuaishou.athena.business.playgroup.presenter.PlayGroupDetailInfoPresenter;
import com.kuaishou.athena.business.user.UserDetailActivity;

public class AuthorClickListener implements View.OnClickListener {

    public final PlayGroupDetailInfoPresenter presenter;

    public AuthorClickListener(PlayGroupDetailInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // playGroupInfo is read at click time, so it must already be injected when the view is
        // tapped.
        UserDetailActivity.start(presenter.getActivity(), presenter.playGroupInfo.author.userId, presenter.playGroupInfo.author.passbackParam);
    }

}
