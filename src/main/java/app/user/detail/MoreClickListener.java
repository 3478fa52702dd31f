/*
 * Logs a click on the more button and opens the user report panel for the presenter's user.
 */
package app.user.detail;

import android.view.View;

import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.business.user.presenter.UserDetailTitlePresenter;

import app.share.panel.ShareUtils;
import app.helper.StringUtils2;

public class MoreClickListener implements View.OnClickListener {
    public final UserDetailTitlePresenter presenter;

    public MoreClickListener(UserDetailTitlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        StringUtils2.logClickEvent("click_area", "more", "FUNCTION_BUTTON");
        // The panel needs a BaseActivity; with any other host, or none, only the click is logged.
        if (presenter.getActivity() instanceof BaseActivity) {
            ShareUtils.showUserReportPanel((BaseActivity) presenter.getActivity(), presenter.user);
        }
    }
}
