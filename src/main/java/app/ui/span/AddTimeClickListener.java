/*
 * Logs a PANEL_COMMENT event for a tap on the dialog's add-time icon and then flips the icon's
 * selected state. SubmitClickListener reads that state to decide whether the play time goes into
 * the request.
 */
package app.ui.span;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.log3.TaskEvent;

public class AddTimeClickListener implements View.OnClickListener {
    public final CommentInputDialog dialog;
    public final ImageView addTimeIcon;

    public AddTimeClickListener(CommentInputDialog dialog,
                                ImageView addTimeIcon) {
        this.dialog = dialog;
        this.addTimeIcon = addTimeIcon;
    }

    @Override
    public void onClick(final View v) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", CommentInputDialog.getItem(dialog).itemId);
        bundle.putString("passbackParam", CommentInputDialog.getItem(dialog).getTitle());
        bundle.putString("type", CommentInputDialog.getReplyTo(dialog) != null ? "reply" : "primary");
        // This is read before the flip at the end. Tapping a selected icon logs cancel_add_time,
        // and tapping an unselected one logs add_time.
        bundle.putString("click_area", addTimeIcon.isSelected() ? "cancel_add_time" : "add_time");
        TaskEvent.sendTaskWithParams("PANEL_COMMENT", bundle);
        addTimeIcon.setSelected(!addTimeIcon.isSelected());
    }
}
