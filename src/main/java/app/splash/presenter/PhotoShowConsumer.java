/*
 * Logs a SPLASH_PHOTO show event for each emission it receives and ignores the Boolean value
 * itself.
 */
package app.splash.presenter;

import com.kuaishou.athena.business.splash.presenter.SplashPresenter;

import app.log3.ShowLogger;

import io.reactivex.functions.Consumer;

public class PhotoShowConsumer implements Consumer<Boolean> {
    public final SplashPresenter presenter;

    public PhotoShowConsumer(SplashPresenter splashPresenter) {
        this.presenter = splashPresenter;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        ShowLogger.showLog("SPLASH_PHOTO");
    }
}
