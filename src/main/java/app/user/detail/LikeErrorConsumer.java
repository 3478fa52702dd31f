package app.user.detail;

import app.util2.NetworkErrors;

import k.a.f.g_2;

/**
 * Shows the error from a failed like request; local like state is not touched.
 */
public class LikeErrorConsumer implements g_2<Throwable> {
    public final LikeRunnable likeRunnable;

    public LikeErrorConsumer(LikeRunnable likeRunnable) {
        this.likeRunnable = likeRunnable;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        NetworkErrors.showError(throwable, "");
    }
}
