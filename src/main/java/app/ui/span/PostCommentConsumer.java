package app.ui.span;

import android.os.Bundle;

import com.kuaishou.athena.business.comment.signal.CommentControlSignal;
import com.kuaishou.athena.model.CommentInfo;

import app.log3.TaskEvent;
import app.net.response.ApiResponse;
import i.t.e.k.model.CommentEvents;
import i.t.e.k.model.PagedIds;
import app.request.payload.CommentParams;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles a successful comment post: logs success, fills in the reply fields on the returned
 * comment, notifies listeners, then closes the dialog.
 */
public class PostCommentConsumer implements Consumer<ApiResponse<CommentInfo>> {
    public final CommentParams request;
    public final SubmitClickListener submitListener;

    public PostCommentConsumer(SubmitClickListener submitListener, CommentParams request) {
        this.submitListener = submitListener;
        this.request = request;
    }

    @Override
    public void accept(final ApiResponse<CommentInfo> response) throws Exception {

        // The success log is sent before the null check, so it fires even for a null response.
        Bundle bundle = new Bundle();
        bundle.putString("item_id", CommentInputDialog.getItem(submitListener.dialog).itemId);
        bundle.putString("click_area", "post_comment");
        bundle.putString("passbackParam", CommentInputDialog.getItem(submitListener.dialog).getTitle());
        bundle.putString("status", "success");
        bundle.putString("type", CommentInputDialog.getReplyTo(submitListener.dialog) != null ? "reply" : "primary");
        TaskEvent.sendTaskWithType("STATUS", bundle, 3);
        if (response != null) {
            response.body().mReplyToComment = CommentInputDialog.getReplyTo(submitListener.dialog);
            if (CommentInputDialog.getReplyTo(submitListener.dialog) != null) {
                // A reply's root is the parent's root when the parent is itself a reply; otherwise
                // it is the parent.
                response.body().replyTo = CommentInputDialog.getReplyTo(submitListener.dialog).cmtId;
                if (CommentInputDialog.getReplyTo(submitListener.dialog).rootCmtId != null) {
                    response.body().rootCmtId = CommentInputDialog.getReplyTo(submitListener.dialog).rootCmtId;
                } else {
                    response.body().rootCmtId = CommentInputDialog.getReplyTo(submitListener.dialog).cmtId;
                }
            }
            // The local count is raised by one so the UI reflects the post without a refetch.
            CommentInputDialog.getItem(submitListener.dialog).commentCount++;
            if (CommentInputDialog.getControlSignalSubject(submitListener.dialog) != null) {
                CommentInputDialog.getControlSignalSubject(submitListener.dialog).onNext(CommentControlSignal.PUBLISH_COMMENT.setExtra(response.body()));
                // PUBLISH_COMMENT is a shared constant carrying extra data, so it is reset right
                // after emitting to avoid leaking the body into later signals.
                CommentControlSignal.PUBLISH_COMMENT.reset();
            }
            // Posts the item id only when the user ticked recommend for a dialog that offers it.
            if (request.syncKayakFeed) {
                List<String> ids = new ArrayList<>();
                ids.add(CommentInputDialog.getItem(submitListener.dialog).itemId);
                EventBus.getDefault().post(new PagedIds.IdPage(ids, CommentInputDialog.getItem(submitListener.dialog).itemId, true));

            }
            EventBus.getDefault().post(new CommentEvents.CommentRecord(response.body(), CommentInputDialog.getItem(submitListener.dialog)));
        }
        // The button is re-enabled before dismiss. onDismiss clears feedItem and replyTo, so
        // nothing here may read them afterwards.
        submitListener.submitButton.setEnabled(true);
        submitListener.dialog.dismiss();
    }
}
