/*
 * Runnable that delivers one channel and its event to onResult of each sync listener registered on
 * the dispatcher's manager. MainThreadDispatcher posts it to the main scheduler.
 */
package app.im.dispatch;

import app.proto.stream.StreamMessages;
import app.chat.sync.ChannelEventListener;


public class NotifyReceiptTask implements Runnable {
    public final MainThreadDispatcher dispatcher;
    public final StreamMessages.Channel2 event;
    public final StreamMessages.Event result;

    public NotifyReceiptTask(MainThreadDispatcher dispatcher, StreamMessages.Channel2 event, StreamMessages.Event result) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.result = result;
    }

    @Override
    public void run() {
        for (ChannelEventListener listener : ImManagerInternal.getSyncListeners(dispatcher.manager)) {
            listener.onResult(event, result);
        }
    }
}
