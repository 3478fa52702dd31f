/*
 * Thread-safe countdown that remembers its start value. countDown atomically decrements and
 * returns the new count, which nothing stops from going below zero.
 */
package i.u.m.upload;

import java.util.concurrent.atomic.AtomicInteger;

public class CountDownCounter {

  public final AtomicInteger count = new AtomicInteger();

  public final int maxCount;


  public CountDownCounter(int count) {
    this.count.set(count);
    this.maxCount = count;
  }

  public int getMaxCount() {
    return maxCount;
  }

  public int countDown() {
    return count.decrementAndGet();
  }


  public int getCount() {
    return count.get();
  }
}
