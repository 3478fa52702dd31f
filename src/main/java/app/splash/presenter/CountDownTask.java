/*
 * Runs a per-second countdown for the splash skip label, reposting itself on the presenter's
 * handler every 1000 ms.
 */
package app.splash.presenter;

import com.kuaishou.athena.business.splash.presenter.SplashPresenter;

import app.log3.TaskEvent;

public class CountDownTask implements Runnable {
    public final SplashPresenter presenter;

    public CountDownTask(SplashPresenter splashPresenter) {
        this.presenter = splashPresenter;
    }

    @Override
    public void run() {
        // At zero it stops further ticks and signals readiness with true, the same value the skip
        // button sends. It then logs a timeout.
        if (SplashPresenter.getRemainingSeconds(this.presenter) == 0) {
            SplashPresenter.getHandler(this.presenter).removeCallbacks(this);
            this.presenter.readySubject.onNext(Boolean.valueOf(true));
            TaskEvent.sendTask("SPLASH_TIMEOUT");
            return;
        }
        this.presenter.timeTextView.setText(String.format("跳过%d", new Object[]{Integer.valueOf(SplashPresenter.decrementRemainingSeconds(this.presenter))}));
        SplashPresenter.getHandler(this.presenter).postDelayed(this, 1000);
    }
}
