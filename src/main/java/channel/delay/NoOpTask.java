/*
 * Runnable that holds a ChannelController but does nothing when run.
 */
package channel.delay;

public class NoOpTask implements Runnable {
  public final ChannelController channelController;

  public NoOpTask(ChannelController channelController) {
    this.channelController = channelController;
  }

  @Override
  public void run() {

  }
}
