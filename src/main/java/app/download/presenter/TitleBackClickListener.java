/*
 * Finishes the hosting activity on tap. When the presenter has no activity, the tap does nothing.
 */
package app.download.presenter;

import android.view.View;

import com.kuaishou.athena.business.download.presenter.DoDownloadTitlePresenter;

/**
 * 监听点击返回 结束当前page;
 *
 */
public class TitleBackClickListener implements View.OnClickListener {

    public final DoDownloadTitlePresenter presenter;

    public TitleBackClickListener(DoDownloadTitlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (presenter.getActivity() != null) {
            presenter.getActivity().finish();
        }
    }
}
