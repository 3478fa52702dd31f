/*
 * Error handler for the not-interested report. It hands the throwable to NetworkErrors.showError
 * with a fallback message asking the user to check the network; owner is stored but never read in
 * accept.
 */
package app.feed.ui;

import com.kuaishou.athena.business.recommend.presenter.NoInterestPresenter;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public class NoInterestErrorConsumer implements Consumer<Throwable> {
    public final NoInterestPresenter owner;

    public NoInterestErrorConsumer(NoInterestPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        NetworkErrors.showError(throwable, "上报失败，请检查网络");
    }
}
