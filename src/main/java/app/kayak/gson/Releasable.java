/*
 * A hook that ReleasableTypeAdapterFactory calls on each object right after Gson reads it.
 */
package app.kayak.gson;

public interface Releasable {
  void release();
}
