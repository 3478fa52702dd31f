/*
 * Handles the submit tap in the comment dialog. It disables the button, logs the tap, and for
 * non-blank text builds a CommentParams from the dialog's item, reply target and the two toggle
 * icons, then posts it through the API service. Success goes to PostCommentConsumer. Failure goes
 * to the inline handler, which logs a fail status, shows an error and re-enables the button. The
 * disabled button keeps further taps from sending a second post while a request is pending.
 */
package app.ui.span;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.kuaishou.athena.KwaiApp;

import app.log3.TaskEvent;
import app.request.payload.CommentParams;
import app.emotion.thread.Schedulers;
import app.util2.NetworkErrors;

public class SubmitClickListener implements View.OnClickListener {
    public final CommentInputDialog dialog;
    public final TextView submitButton;
    public final EditText commentInput;
    public final ImageView recommendIcon;
    public final ImageView addTimeIcon;

    public SubmitClickListener(CommentInputDialog dialog,
                               TextView submitButton,
                               EditText commentInput,
                               ImageView recommendIcon,
                               ImageView addTimeIcon) {
        this.dialog = dialog;
        this.submitButton = submitButton;
        this.commentInput = commentInput;
        this.recommendIcon = recommendIcon;
        this.addTimeIcon = addTimeIcon;
    }

    @Override
    public void onClick(final View v) {
        // The button is disabled before anything else. Each outcome re-enables it: blank text
        // below, success in PostCommentConsumer, failure in the error handler.
        submitButton.setEnabled(false);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", CommentInputDialog.getItem(dialog).itemId);
        bundle.putString("passbackParam", CommentInputDialog.getItem(dialog).getTitle());
        bundle.putString("click_area", "post_comment");
        TaskEvent.sendTaskWithParams("FUNCTION_BUTTON", bundle);
        // The text is trimmed before the check, so input of only spaces counts as empty and
        // nothing is sent.
        if (TextUtils.isEmpty(commentInput.getText().toString().trim())) {
            submitButton.setEnabled(true);
            return;
        }

        CommentParams request = new CommentParams();
        // Both conditions must hold; the icon's selected state alone does not set the flag.
        if (CommentInputDialog.isNeedRecommend(dialog) && recommendIcon.isSelected()) {
            request.syncKayakFeed = true;
        }
        request.itemId = CommentInputDialog.getItem(dialog).itemId;
        request.content = commentInput.getText().toString().trim();
        if (CommentInputDialog.getReplyTo(dialog) != null) {
            request.replyTo = CommentInputDialog.getReplyTo(dialog).cmtId;
        }

        // playTime -1 means no mark, so the time is sent only for a value of 0 or more with the
        // icon still selected. For example, playTime 0 with the icon selected sends 0.
        if (CommentInputDialog.getPlayTime(dialog)>=0&&addTimeIcon.isSelected()) {
            request.playTimeStamp = CommentInputDialog.getPlayTime(dialog);
        }
        // Results are observed on the main thread because both callbacks touch views. The dialog
        // drops its item and reply target on dismiss, so the callbacks keep their own.
        final PostCommentConsumer onPosted = new PostCommentConsumer(SubmitClickListener.this, request);
        KwaiApp.getApiService().comment(request)
                .observeOn(Schedulers.MAIN)
                .subscribe(
                        onPosted,
                        e -> {
                            Bundle failBundle = new Bundle();
                            failBundle.putString("item_id", onPosted.feedItem.itemId);
                            failBundle.putString("click_area", "post_comment");
                            failBundle.putString("status", "fail");
                            failBundle.putString("passbackParam", onPosted.feedItem.getTitle());
                            failBundle.putString("type", onPosted.replyTo != null ? "reply" : "primary");
                            TaskEvent.sendTaskWithType("STATUS", failBundle, 3);
                            // The dialog stays open with its text, so the user can submit again
                            // after the error.
                            NetworkErrors.showError(e, "评论失败，请重试");
                            submitButton.setEnabled(true);
                        });
    }


}
