/*
 * Opens the podcaster home screen for the presenter's current item, passing its itemId and
 * passbackParam; presenter.item must be set by the binder before a click, or the click throws a
 * NullPointerException.
 */
package app.podcast.subscribe.ui;

import android.view.View;

import com.kuaishou.athena.business.podcast.PodCasterHomeActivity;
import com.kuaishou.athena.business.subscribe.presenter.SubscribeListItemPresenter;

public class SubscribeListItemOpenClickListener implements View.OnClickListener {
    public final SubscribeListItemPresenter presenter;

    public SubscribeListItemOpenClickListener(SubscribeListItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        PodCasterHomeActivity.start(presenter.getActivity(), presenter.item.itemId, presenter.item.passbackParam);
    }
}
