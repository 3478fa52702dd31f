/*
 * RxJava error callback for action-bar requests: each Throwable it receives goes to
 * NetworkErrors.showError with an empty second argument, and nothing else happens.
 */
package app.user.detail;

import com.kuaishou.athena.business.user.presenter.UserRecommendActionBarPresenter;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public class ActionBarErrorHandler implements Consumer<Throwable> {
    public final UserRecommendActionBarPresenter presenter;

    public ActionBarErrorHandler(UserRecommendActionBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        NetworkErrors.showError(e, "");
    }
}
