/*
 * Dialog click handler that deletes one stored chat message through the IM manager singleton, and
 * passes itself to a DeleteMessageCallback so the result can reach the same message and fragment.
 */
package app.chat.message;

import android.content.DialogInterface;

import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;

import app.chat.sync.KwaiIMManager;
import app.message.model.ChatMessage;

public class DeleteMessageClickListener implements DialogInterface.OnClickListener {

	public final ChatMessage message;
	public final MessageCoreFragment fragment;

	public DeleteMessageClickListener(MessageCoreFragment fragment, ChatMessage message) {
		this.fragment = fragment;
		this.message = message;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The which argument is ignored, so any dialog button wired to this listener deletes the
		// message.
		KwaiIMManager.getInstance().deleteMessage(message, new DeleteMessageCallback(this));
	}
}
