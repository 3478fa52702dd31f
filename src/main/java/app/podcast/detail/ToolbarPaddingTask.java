/*
 * Pushes the app-bar toolbar down by the status-bar height by setting its top margin and
 * requesting a layout. It must run after the toolbar field is bound.
 */
package app.podcast.detail;

import android.view.ViewGroup;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.podcast.presenter.AppbarPresenter;

import app.util2.StatusBarUtil;

public class ToolbarPaddingTask implements Runnable {

    public final AppbarPresenter presenter;

    public ToolbarPaddingTask(AppbarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // The cast requires the toolbar's layout params to be MarginLayoutParams; any other type
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) presenter.toolbar.getLayoutParams();
        params.topMargin = StatusBarUtil.getStatusBarHeight(KwaiApp.theApp);
        // Changing the params alone does not move the view; requestLayout makes the new margin
        // apply.
        presenter.toolbar.requestLayout();
    }
}
