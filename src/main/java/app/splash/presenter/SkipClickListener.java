/*
 * A click handler that ends the splash on skip: it cancels the countdown and the presenter's
 * timer, then emits true and logs the skip.
 */
package app.splash.presenter;

import android.view.View;

import com.kuaishou.athena.business.splash.presenter.SplashPresenter;

import app.log3.TaskEvent;
import app.util2.RxUtils;

public class SkipClickListener implements View.OnClickListener {
    public final SplashPresenter presenter;

    public SkipClickListener(SplashPresenter splashPresenter) {
        this.presenter = splashPresenter;
    }

    @Override
    public void onClick(View v) {
        // Cancelling first keeps the countdown from reaching zero and emitting a second value
        // after the skip.
        SplashPresenter.getHandler(this.presenter).removeCallbacks(this.presenter.countDown);
        RxUtils.dispose(SplashPresenter.getTimerDisposable(this.presenter));
        this.presenter.readySubject.onNext(Boolean.valueOf(true));
        TaskEvent.sendTask("SPLASH_SKIP");
    }
}
