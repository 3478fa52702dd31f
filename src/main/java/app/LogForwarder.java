package app;

import com.velbeno.utility.Log;

/**
 * Forwards log callbacks to {@link Log}.
 */
public final class LogForwarder implements Log.LogPrinter {
  @Override
  public void print(Log.LEVEL level, String tag, String message, Throwable ex) {
    // Hands all four arguments straight to Log.printLog.
    Log.printLog(level, tag, message, ex);
  }
}
