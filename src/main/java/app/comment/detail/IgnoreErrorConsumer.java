package app.comment.detail;

import k.a.f.g_2;

/**
 * Consumes errors and does nothing with them.
 */
public class IgnoreErrorConsumer implements g_2<Throwable> {

    public final CommentDetailFragment fragment;

    public IgnoreErrorConsumer(CommentDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}
