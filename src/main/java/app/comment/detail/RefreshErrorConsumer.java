/*
 * On a refresh error, resets loading and reports the throwable as a failed load, guarded by
 * getListControllerForEmpty being non-null.
 */
package app.comment.detail;

import io.reactivex.functions.Consumer;

public class RefreshErrorConsumer implements Consumer<Throwable> {

    public final CommentDetailFragment fragment;

    public RefreshErrorConsumer(CommentDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (CommentDetailFragment.getListControllerForEmpty(fragment) != null) {
            // Follows the same steps as LoadErrorConsumer, reached through different controller
            // accessors.
            CommentDetailFragment.getListControllerForError(fragment).resetLoading();
            CommentDetailFragment.getListControllerForLoading(fragment).onLoadFailed(true, throwable);
        }
    }
}
