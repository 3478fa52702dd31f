/*
 * Reports a failed unsubscribe request by handing the throwable and a fixed retry message to
 * NetworkErrors.showError, leaving the row unchanged.
 */
package app.column.presenter.helper;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public class UnsubscribeErrorConsumer implements Consumer<Throwable> {

    public final UnsubscribeTask unsubscribeTask;

    public UnsubscribeErrorConsumer(UnsubscribeTask unsubscribeTask) {
        this.unsubscribeTask = unsubscribeTask;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        NetworkErrors.showError(throwable, "取消订阅失败，请重试");
    }
}
