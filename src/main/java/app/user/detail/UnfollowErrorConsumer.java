/*
 * Receives unfollow errors and does nothing with them, so no message is shown and the buttons stay
 * as they were.
 */
package app.user.detail;

import io.reactivex.functions.Consumer;

public class UnfollowErrorConsumer implements Consumer<Throwable> {
    public final UnfollowClickListener listener;

    public UnfollowErrorConsumer(UnfollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}
