/*
 * Declares a generic read-write box: get returns the current value and set replaces it.
 */
package app.bridge;

/**
 * 持有一个可读写的值
 *
 */

public interface Holder<T> {

  T get();

  void set(T value);
}
