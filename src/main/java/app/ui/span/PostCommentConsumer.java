/*
 * Handles a successful comment post. It logs a success status event, links the returned comment to
 * its reply target, increments the item's comment count, and notifies other screens through the
 * control subject and the EventBus. It then re-enables the submit button and closes the dialog.
 * Everything it reads comes from fields filled in its constructor, not from the dialog.
 */
package app.ui.span;

import android.os.Bundle;

import com.kuaishou.athena.business.comment.signal.CommentControlSignal;
import com.kuaishou.athena.model.CommentInfo;

import app.log3.TaskEvent;
import app.net.response.ApiResponse;
import app.podcast.model.FeedItem;
import i.t.e.k.model.CommentEvents;
import i.t.e.k.model.PagedIds;
import app.request.payload.CommentParams;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PostCommentConsumer implements Consumer<ApiResponse<CommentInfo>> {
    public final CommentParams request;
    public final SubmitClickListener submitListener;
    // Taken at submit time: the dialog drops these on dismiss, which may come before the response.
    public final FeedItem feedItem;
    public final CommentInfo replyTo;
    public final PublishSubject controlSignalSubject;

    public PostCommentConsumer(SubmitClickListener submitListener, CommentParams request) {
        this.submitListener = submitListener;
        this.request = request;
        this.feedItem = CommentInputDialog.getItem(submitListener.dialog);
        this.replyTo = CommentInputDialog.getReplyTo(submitListener.dialog);
        this.controlSignalSubject = CommentInputDialog.getControlSignalSubject(submitListener.dialog);
    }

    @Override
    public void accept(final ApiResponse<CommentInfo> response) throws Exception {

        Bundle bundle = new Bundle();
        bundle.putString("item_id", feedItem.itemId);
        bundle.putString("click_area", "post_comment");
        bundle.putString("passbackParam", feedItem.getTitle());
        bundle.putString("status", "success");
        bundle.putString("type", replyTo != null ? "reply" : "primary");
        // The success event is sent even for a null response; in that case only the body updates
        // below are skipped.
        TaskEvent.sendTaskWithType("STATUS", bundle, 3);
        if (response != null) {
            response.body().mReplyToComment = replyTo;
            if (replyTo != null) {
                response.body().replyTo = replyTo.cmtId;
                // A reply keeps its thread root: the replied comment's rootCmtId is copied if
                // present; otherwise the replied comment is itself the root. For example, replying
                // to B (root A) gives replyTo B and rootCmtId A, and replying to top-level A gives
                // replyTo A and rootCmtId A.
                if (replyTo.rootCmtId != null) {
                    response.body().rootCmtId = replyTo.rootCmtId;
                } else {
                    response.body().rootCmtId = replyTo.cmtId;
                }
            }
            feedItem.commentCount++;
            if (controlSignalSubject != null) {
                controlSignalSubject.onNext(CommentControlSignal.PUBLISH_COMMENT.setExtra(response.body()));
                CommentControlSignal.PUBLISH_COMMENT.reset();
            }
            // This is set only when recommending was offered and selected at submit. It posts a
            // one-id page for this item.
            if (request.syncKayakFeed) {
                List<String> ids = new ArrayList<>();
                ids.add(feedItem.itemId);
                EventBus.getDefault().post(new PagedIds.IdPage(ids, feedItem.itemId, true));

            }
            EventBus.getDefault().post(new CommentEvents.CommentRecord(response.body(), feedItem));
        }
        // The button is re-enabled before dismiss. onDismiss clears the dialog's feedItem and
        // replyTo, so this consumer reads only its own copies.
        submitListener.submitButton.setEnabled(true);
        submitListener.dialog.dismiss();
    }
}
