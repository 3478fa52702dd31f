/*
 * Marks a Runnable that can also be ordered, so executors can prioritise it.
 */
package app.sensor;

public interface PoolTask<T> extends Comparable<T>, Runnable {

    public int compareTo(T another);

    public void run();

}
