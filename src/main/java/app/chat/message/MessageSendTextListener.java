/*
 * Sends a tapped suggestion as a text message to the fragment's current target. It first hides the
 * panel if there is one, adds the message to the fragment's list, and then sends it through the IM
 * manager with the fragment's send callback.
 */
package app.chat.message;

import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;
import com.kwai.imsdk.msg.TextMsg;

import app.chat.panel.SuggestionPopup;
import app.chat.sync.KwaiIMManager;

public class MessageSendTextListener implements SuggestionPopup.SuggestionListener {

	public final MessageCoreFragment fragment;

	public MessageSendTextListener(MessageCoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClicked(String text) {
		if (MessageCoreFragment.getPanelManager(fragment) != null) {
			MessageCoreFragment.getPanelManager(fragment).hidePanel(false);
		}
		TextMsg textMsg = new TextMsg(fragment.targetType, fragment.targetId, text, null);
		fragment.addMessageToList(textMsg);
		KwaiIMManager.getInstance().sendMessageWithCallback(textMsg, MessageCoreFragment.getSendCallback(fragment));
	}
}
