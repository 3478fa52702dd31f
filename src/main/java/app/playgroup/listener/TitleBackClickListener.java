/*
 * Back button handler for the detail title bar: finishes the presenter's activity, and does
 * nothing when the presenter has no activity.
 */
package app.playgroup.listener;

import android.view.View;

import com.kuaishou.athena.business.playgroup.presenter.PlayGroupDetailTitlePresenter;

public class TitleBackClickListener implements View.OnClickListener {

    public final PlayGroupDetailTitlePresenter presenter;

    public TitleBackClickListener(PlayGroupDetailTitlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (presenter.getActivity() != null) {
            presenter.getActivity().finish();
        }
    }

}
