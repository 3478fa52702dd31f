/*
 * A click handler that opens the splash's redirect URL in a web view and ends the splash
 * countdown.
 */
package app.splash.presenter;

import android.text.TextUtils;
import android.view.View;

import com.kuaishou.athena.business.splash.presenter.SplashPresenter;
import com.kuaishou.athena.common.webview.WebViewActivity;

import app.log3.TaskEvent;

public class RedirectClickListener implements View.OnClickListener {
    public final SplashPresenter presenter;

    public RedirectClickListener(SplashPresenter splashPresenter) {
        this.presenter = splashPresenter;
    }

    @Override
    public void onClick(View v) {
        // This runs only when there is cached info with a non-empty redirectUrl. The countdown
        // stops so it cannot emit true later, and false is emitted instead, unlike the true sent
        // on skip or timeout.
        if (!(this.presenter.splashCache.info == null || TextUtils.isEmpty(this.presenter.splashCache.info.redirectUrl))) {
            SplashPresenter.getHandler(this.presenter).removeCallbacks(this.presenter.countDown);
            this.presenter.readySubject.onNext(Boolean.valueOf(false));
            if (this.presenter.getActivity() != null) {
                WebViewActivity.open(this.presenter.getActivity(), this.presenter.splashCache.info.redirectUrl);
            }
        }
        // The redirect event is logged on every click, even when nothing was opened.
        TaskEvent.sendTask("SPLASH_REDIRECT");
    }
}
