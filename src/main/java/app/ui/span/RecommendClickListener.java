/*
 * Logs a PANEL_COMMENT event for a tap on the recommend icon and flips its selected state.
 * SubmitClickListener sets the request's sync flag only when the icon is selected and the dialog
 * offers recommending.
 */
package app.ui.span;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.log3.TaskEvent;

public class RecommendClickListener implements View.OnClickListener {
    public final CommentInputDialog dialog;
    public final ImageView recommendIcon;

    public RecommendClickListener(CommentInputDialog dialog,
                                  ImageView recommendIcon) {
        this.dialog = dialog;
        this.recommendIcon = recommendIcon;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", CommentInputDialog.getItem(dialog).itemId);
        bundle.putString("passbackParam", CommentInputDialog.getItem(dialog).getTitle());
        bundle.putString("type", CommentInputDialog.getReplyTo(dialog) != null ? "reply" : "primary");
        // Read before the flip, so tapping a selected icon logs cancel_recommend.
        bundle.putString("click_area", recommendIcon.isSelected() ? "cancel_recommend" : "recommend");
        TaskEvent.sendTaskWithParams("PANEL_COMMENT", bundle);
        recommendIcon.setSelected(!recommendIcon.isSelected());
    }
}
