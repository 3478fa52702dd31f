/*
 * Error consumer that takes each Throwable and does nothing with it, so the error is neither
 * logged nor shown.
 */
package app.comment.detail;

import io.reactivex.functions.Consumer;

public class IgnoreErrorConsumer implements Consumer<Throwable> {

    public final CommentDetailFragment fragment;

    public IgnoreErrorConsumer(CommentDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}
