/*
 * On the first global layout, sends the fragment's pending autoSendMessage as a text message to
 * the fragment's target. It adds the message to the fragment's list, hands it to the IM manager
 * with the fragment's send callback, then clears the draft and removes itself from the send
 * button's tree observer.
 */
package app.chat.message;

import android.view.ViewTreeObserver;

import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;
import com.kwai.imsdk.msg.TextMsg;

import app.chat.sync.KwaiIMManager;

public class DraftSendOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final MessageCoreFragment fragment;
	public boolean draftSent;

	public DraftSendOnLayoutListener(MessageCoreFragment fragment) {
		this.fragment = fragment;
		draftSent = false;
	}

	@Override
	public void onGlobalLayout() {
		// draftSent limits each listener to one send, even if another layout pass calls in.
		if (!draftSent) {
			draftSent = true;
			TextMsg textMsg = new TextMsg(fragment.targetType, fragment.targetId, fragment.autoSendMessage, null);
			fragment.addMessageToList(textMsg);
			KwaiIMManager.getInstance().sendMessageWithCallback(textMsg, MessageCoreFragment.getSendCallback(fragment));
			fragment.autoSendMessage = "";
			fragment.mSendBtn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
	}
}
