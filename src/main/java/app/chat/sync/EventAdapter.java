/*
 * Base listener whose reset and event hooks do nothing until overridden.
 */
package app.chat.sync;

public abstract class EventAdapter {

  public void onReset() {
  }

  public void onEvent(String name, int type, long value) {
  }
}
