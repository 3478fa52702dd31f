/*
 * Declares touch action names. Each value is its constant name without the ACTION part, for
 * example LEFT_PULL_ACTION holds "LEFT_PULL".
 */
package app.kayak.common;

public class TouchActions {
  public static final String ACTION_CLICK = "CLICK";
  public static final String LEFT_PULL_ACTION = "LEFT_PULL";
  public static final String RIGHT_PULL_ACTION = "RIGHT_PULL";
  public static final String UP_PULL_ACTION = "UP_PULL";
  public static final String DOWN_PULL_ACTION = "DOWN_PULL";
  public static final String DOWN_PULL_REFRESH_ACTION = "DOWN_PULL_REFRESH";
}
