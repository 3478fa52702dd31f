/*
 * Integer codes for a thread's state, with -1 meaning no state is set.
 */
package app.state;

public class ThreadState{
  public static final int STATE_DONE = 2;
  public static final int STATE_IDLE = 0;
  public static final int STATE_RUNNING = 1;
  public static final int STATE_UNSET = -1;
}
