/*
 * Opens the comment input dialog on the fragment's activity, aimed at its target feed and replying
 * to its root comment, which is null on a feed-level page.
 */
package app.comment.detail;

import app.ui.span.CommentInputDialog;

public class CommentDialogRunnable implements Runnable {

    public final LoginThenCommentClickListener clickListener;

    public CommentDialogRunnable(LoginThenCommentClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void run() {
        // Recommendation is requested only on page type 1 when the feed item's itemType is 1;
        // getFeedItem must be non-null here.
        CommentInputDialog.create(clickListener.fragment.getActivity().getSupportFragmentManager())
                .setItem(clickListener.fragment.getTargetFeed())
                .setReplyTo(clickListener.fragment.getRootComment())
                .setNeedRecommend(clickListener.fragment.mPageType == 1 && CommentDetailFragment.getFeedItem(clickListener.fragment).itemType == 1)
                .show();
    }
}
