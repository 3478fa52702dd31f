/*
 * Error callback of the like request started by LikeRunnable; only NetworkErrors.showError runs,
 * so the liked flag and like count stay unchanged.
 */
package app.user.detail;

import app.util2.NetworkErrors;

import io.reactivex.functions.Consumer;

public class LikeErrorConsumer implements Consumer<Throwable> {
    public final LikeRunnable likeRunnable;

    public LikeErrorConsumer(LikeRunnable likeRunnable) {
        this.likeRunnable = likeRunnable;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        NetworkErrors.showError(throwable, "");
    }
}
