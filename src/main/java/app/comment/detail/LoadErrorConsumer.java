/*
 * On a load error, resets the list's loading state and then reports the failure with the
 * throwable, but only when getListControllerForState is non-null.
 */
package app.comment.detail;

import io.reactivex.functions.Consumer;

public class LoadErrorConsumer implements Consumer<Throwable> {

    public final CommentDetailFragment fragment;

    public LoadErrorConsumer(CommentDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (CommentDetailFragment.getListControllerForState(fragment) != null) {
            // Loading is reset before the failure is reported.
            CommentDetailFragment.getListControllerForAnchor(fragment).resetLoading();
            CommentDetailFragment.getListControllerForReset(fragment).onLoadFailed(true, throwable);
        }
    }
}
