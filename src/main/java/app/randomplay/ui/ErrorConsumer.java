/*
 * An error handler that passes every throwable it receives to NetworkErrors.showError, with an
 * empty string as the second argument.
 */
package app.randomplay.ui;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayListeningPresenter;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public class ErrorConsumer implements Consumer<Throwable> {
    public final RandomPlayListeningPresenter presenter;

    public ErrorConsumer(RandomPlayListeningPresenter presenter) {this.presenter = presenter;}

    @Override
    public void accept(Throwable throwable) throws Exception {
        NetworkErrors.showError(throwable, "");
    }
}
