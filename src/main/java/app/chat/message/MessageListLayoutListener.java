/*
 * Scrolls the fragment's list to the latest message whenever the message list container's height
 * changes between layout passes. The last seen height is kept through getSelectedIndex and
 * setSelectedIndex.
 */
package app.chat.message;

import android.view.ViewTreeObserver;

import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;

public class MessageListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final MessageCoreFragment fragment;

	public MessageListLayoutListener(MessageCoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGlobalLayout() {
		if (fragment.mMessageListContainer != null) {
			// Example: a height that goes from 1800 to 1100 scrolls once and stores 1100, and
			// later passes at 1100 do nothing.
			if (fragment.mMessageListContainer.getHeight() != MessageCoreFragment.getSelectedIndex(fragment)) {
				fragment.scrollToLatest();
				MessageCoreFragment.setSelectedIndex(fragment, fragment.mMessageListContainer.getHeight());
			}
		}
	}
}
