/*
 * Dialog click handler for the photo preview that opens the message photo through the fragment
 * when the first dialog item is chosen.
 */
package app.chat.message.photo;

import android.content.DialogInterface;

import app.message.model.ChatMessage;

import com.kuaishou.athena.business.chat.photo.MessagePhotoPreviewFragment;

public class PreviewConfirmClickListener implements DialogInterface.OnClickListener {
    public final MessagePhotoPreviewFragment fragment;
    public final ChatMessage msg;

    public PreviewConfirmClickListener(MessagePhotoPreviewFragment fragment, ChatMessage msg) {
        this.fragment = fragment;
        this.msg = msg;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // In a list dialog, which is the chosen item's index. Button codes are negative, so only
        // the first item (index 0) opens the photo.
        if (which == 0) {
            MessagePhotoPreviewFragment.openMessagePhoto(fragment, msg);
        }
    }
}
