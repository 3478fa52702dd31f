/*
 * Reacts to comment control signals; only CLICK_REPLY_LIST_COMMENT is handled, and it opens
 * CommentListActivity with page type 2 for the comment in the signal's tag.
 */
package app.comment.detail;

import com.kuaishou.athena.business.comment.signal.CommentControlSignal;
import com.kuaishou.athena.business.comment.ui.CommentListActivity;
import com.kuaishou.athena.model.CommentInfo;

import io.reactivex.functions.Consumer;

public class CommentControlSignalConsumer implements Consumer<CommentControlSignal> {

    public final CommentDetailFragment fragment;

    public CommentControlSignalConsumer(CommentDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CommentControlSignal signal) throws Exception {
        switch (signal) {
            case CLICK_REPLY_LIST_COMMENT: {
                // Extra and tag are passed only when they are a String and a CommentInfo
                // respectively; any other type becomes null.
                CommentListActivity.start(fragment.getActivity(), signal.getExtra() instanceof String ? (String) signal.getExtra() : null, 2, CommentDetailFragment.getFeedItem(fragment), signal.getTag() instanceof CommentInfo ? (CommentInfo) signal.getTag() : null);
                break;
            }
        }
    }
}
