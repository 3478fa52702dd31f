/*
 * Attached to the add-time label, it does the same as the icon's listener: it logs a PANEL_COMMENT
 * event and flips the selected state of the add-time icon, not of the label. Label and icon
 * therefore drive one shared toggle.
 */
package app.ui.span;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.log3.TaskEvent;

public class AddTimeToggleListener implements View.OnClickListener {
    public final CommentInputDialog dialog;
    public final ImageView addTimeIcon;

    public AddTimeToggleListener(CommentInputDialog dialog,
                                 ImageView addTimeIcon) {
        this.dialog = dialog;
        this.addTimeIcon = addTimeIcon;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The item and reply target are read from the dialog at tap time, and onDismiss sets both
        // to null.
        bundle.putString("item_id", CommentInputDialog.getItem(dialog).itemId);
        bundle.putString("passbackParam", CommentInputDialog.getItem(dialog).getTitle());
        bundle.putString("type", CommentInputDialog.getReplyTo(dialog) != null ? "reply" : "primary");
        bundle.putString("click_area", addTimeIcon.isSelected() ? "cancel_add_time" : "add_time");
        TaskEvent.sendTaskWithParams("PANEL_COMMENT", bundle);
        addTimeIcon.setSelected(!addTimeIcon.isSelected());
    }
}
