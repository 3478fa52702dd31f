/*
 * Attached to the recommend label, it logs the same PANEL_COMMENT event as the icon's listener and
 * flips the icon's selected state. Tapping the label or the icon changes the one state that submit
 * reads.
 */
package app.ui.span;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.log3.TaskEvent;

public class RecommendLabelListener implements View.OnClickListener {
    public final CommentInputDialog dialog;
    public final ImageView recommendIcon;

    public RecommendLabelListener(CommentInputDialog dialog,ImageView recommendIcon) {
        this.dialog = dialog;
        this.recommendIcon=recommendIcon;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The item and reply target are read from the dialog at tap time.
        bundle.putString("item_id", CommentInputDialog.getItem(dialog).itemId);
        bundle.putString("passbackParam", CommentInputDialog.getItem(dialog).getTitle());
        bundle.putString("type", CommentInputDialog.getReplyTo(dialog) != null ? "reply" : "primary");
        bundle.putString("click_area", recommendIcon.isSelected() ? "cancel_recommend" : "recommend");
        TaskEvent.sendTaskWithParams("PANEL_COMMENT", bundle);
        recommendIcon.setSelected(!recommendIcon.isSelected());
    }
}
