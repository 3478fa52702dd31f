/*
 * Error consumer of the unsubscribe request sent by UnsubscribeClickListener: each failure
 * throwable goes to NetworkErrors.showError with 取消订阅失败，请重试 (unsubscribe failed, please retry).
 */
package app.search.presenter;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public class UnsubscribeErrorCallback implements Consumer<Throwable> {

    public final UnsubscribeClickListener listener;

    public UnsubscribeErrorCallback(UnsubscribeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

        NetworkErrors.showError(throwable, "取消订阅失败，请重试");
    }
}
