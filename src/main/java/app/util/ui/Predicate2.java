/*
 * Single-method test on a value, usable as a lambda target.
 */
package app.util.ui;

public interface Predicate2<T> {
    boolean accept(T t);
}
