/*
 * Runnable that calls flush on a degrade channel, so the executor can run a delayed retry.
 */
package channel.delay;

public class DegradeFlushTask implements Runnable {
  public final DegradeChannel degradeChannel;

  public DegradeFlushTask(DegradeChannel degradeChannel) {
    this.degradeChannel = degradeChannel;
  }

  @Override
  public void run() {
    degradeChannel.flush();
  }
}
