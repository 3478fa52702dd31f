/*
 * Tracks a retry delay that doubles on each increase and returns to its starting value on reset.
 */
package channel.delay;

import java.util.concurrent.TimeUnit;

public class BackoffTimer {
  public final long initialDelay;
  public long currentDelay;

  public BackoffTimer(long initialDelay) {
    this.initialDelay = initialDelay;
    this.currentDelay = initialDelay;
  }

  public long getDelay() {
    return currentDelay;
  }

  public void increaseDelay() {
    currentDelay *= 2;
    // Caps the delay at 10000 ms; for example, 6000 doubles to 12000 and is then clamped to 10000.
    currentDelay = Math.min(currentDelay, TimeUnit.SECONDS.toMillis(10));
  }

  public void reset() {
    currentDelay = initialDelay;
  }
}
