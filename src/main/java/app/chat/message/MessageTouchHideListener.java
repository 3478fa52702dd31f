/*
 * Touch listener that hides the fragment's panel when a finger goes down on the view.
 */
package app.chat.message;

import android.view.MotionEvent;
import android.view.View;

import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;

public class MessageTouchHideListener implements View.OnTouchListener {

	public final MessageCoreFragment fragment;

	public MessageTouchHideListener(MessageCoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Expects getPanelManager to return a manager whenever a touch starts.
			MessageCoreFragment.getPanelManager(fragment).hidePanel(false);
		}
		// Returning false leaves the event unconsumed, so the touched view still gets to handle
		// it.
		return false;
	}
}
