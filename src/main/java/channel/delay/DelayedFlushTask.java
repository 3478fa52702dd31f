/*
 * Runnable that calls flush on a ChannelController, so a scheduled executor can run a deferred
 * flush.
 */
package channel.delay;

public class DelayedFlushTask implements Runnable {
    public final ChannelController channelController;

    public DelayedFlushTask(ChannelController channelController) {
        this.channelController = channelController;
    }

    @Override
    public void run() {
        channelController.flush();
    }
}
