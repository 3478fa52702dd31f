/*
 * Runnable that hands the same ids array to onNames of every sync listener on the dispatcher's
 * manager, in the collection's iteration order.
 */
package app.im.dispatch;

import app.chat.sync.ChannelEventListener;


public class NotifyDeletedTask implements Runnable {
    public final MainThreadDispatcher dispatcher;
    public final String[] ids;

    public NotifyDeletedTask(MainThreadDispatcher dispatcher, String[] ids) {
        this.dispatcher = dispatcher;
        this.ids = ids;
    }

    @Override
    public void run() {
        for (ChannelEventListener listener : ImManagerInternal.getSyncListeners(dispatcher.manager)) {
            listener.onNames(ids);
        }
    }
}
