package app.chat.session.util;

import com.kwai.chat.components.mylogger.MyLog;

/**
 * Debug logging of the IM and download code, written through {@link MyLog}.
 */
public final class Logger2 {

  private Logger2() {}

  public static void d(String message) {
    MyLog.d(message);
  }

  public static void d(String tag, Throwable throwable) {
    MyLog.d(tag, String.valueOf(throwable), throwable);
  }
}
