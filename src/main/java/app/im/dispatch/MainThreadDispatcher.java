/*
 * SyncListener that moves channel events and channel-list changes onto the main scheduler, each
 * wrapped in a task that later fans out to every registered sync listener.
 */
package app.im.dispatch;

import app.proto.stream.StreamMessages;
import app.im.model.SyncListener;
import app.chat.session.util.IoScheduler;

public class MainThreadDispatcher implements SyncListener {
    public final ImManagerInternal manager;

    public MainThreadDispatcher(ImManagerInternal manager) {
        this.manager = manager;
    }

    @Override
    public void onChannelEvent(StreamMessages.Channel2 event, StreamMessages.Event result) {
        IoScheduler.MAIN.scheduleDirect(new NotifyReceiptTask(this, event, result));
    }

    @Override
    public void onChannelsChanged(String[] ids) {
        IoScheduler.MAIN.scheduleDirect(new NotifyDeletedTask(this, ids));
    }
}
