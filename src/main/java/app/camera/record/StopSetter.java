/*
 * Lets a stop callback be attached to a recording control, chainably.
 */
package app.camera.record;

public interface StopSetter {
  StopSetter setStopCallback(StopListener listener);
}
