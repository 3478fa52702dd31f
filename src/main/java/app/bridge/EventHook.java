package app.bridge;

/**
 * Callback hook; only the signatures are given here, so behaviour lives in the implementing class.
 */
public interface EventHook {

  void reset();

  void dispatch(Object... arguments);

  void onEvent(@l.a.g_2 Object message);

  boolean available();
}
