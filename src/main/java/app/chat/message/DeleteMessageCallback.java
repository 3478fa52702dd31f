/*
 * Handles the result of a delete started by DeleteMessageClickListener and reads the message and
 * fragment back from that listener; errors are ignored.
 */
package app.chat.message;

import i.t.e.k.model.ItemWrappers;
import app.chat.sync.SuccessCallback;
import app.message.model.AudioMessage;

import org.greenrobot.eventbus.EventBus;

public class DeleteMessageCallback implements SuccessCallback {

	public final DeleteMessageClickListener clickListener;

	public DeleteMessageCallback(DeleteMessageClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onError(int code, String msg) {

	}

	@Override
	public void onSuccess() {
		// Only audio messages get a MessageDeletedEvent on the default EventBus, but every
		// successful delete refreshes the adapter data.
		if (clickListener.message instanceof AudioMessage) {
			EventBus.getDefault().post(new ItemWrappers.MessageDeletedEvent((AudioMessage) clickListener.message));
		}
		clickListener.fragment.refreshAdapterData();
	}
}
