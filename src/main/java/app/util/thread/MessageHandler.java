/*
 * Runs on the queue's looper thread and republishes each non-null message object through the
 * queue's relay, so subscribers receive offered items on that thread.
 */
package app.util.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.jetbrains.annotations.Nullable;

public final class MessageHandler extends Handler {

	public final RxMessageQueue queue;

	public MessageHandler(RxMessageQueue queue, Looper looper) {
		super(looper);
		this.queue = queue;
	}

	@Override
	public void handleMessage(@Nullable Message msg) {
		Object payload = msg != null ? msg.obj : null;
		if (!(payload instanceof Object)) {
			payload = null;
		}
		if (payload != null) {
			RxMessageQueue.getPublishRelay(queue).accept(payload);
		}
	}
}
