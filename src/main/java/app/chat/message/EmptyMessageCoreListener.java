/*
 * Implements the emotion panel callback interface with bodies that all do nothing, so passing it
 * leaves every panel event without effect on the chat fragment; the constructor only stores the
 * fragment.
 */
package app.chat.message;

import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;

import app.chat.emotion.input.EmotionPanelCallbacks;

public class EmptyMessageCoreListener implements EmotionPanelCallbacks {

	public final MessageCoreFragment fragment;

	public EmptyMessageCoreListener(MessageCoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPanelBack() {

	}

	@Override
	public void onPanelShow() {

	}

	@Override
	public void onPanelHide() {

	}

	@Override
	public void onPanelReset() {

	}

	@Override
	public void onPanelRefresh() {

	}

	@Override
	public void onPanelSearch() {

	}

	@Override
	public void onPanelClose() {

	}
}
