/*
 * Declares a resettable hook that dispatches varargs, accepts non-null messages and reports
 * whether it is available.
 */
package app.bridge;

public interface EventHook {

  void reset();

  void dispatch(Object... arguments);

  void onEvent(@javax.annotation.Nonnull Object message);

  boolean available();
}
