package app.chat.session.util;

import java.util.Locale;

/**
 * Formatting of log lines, independent of the device locale.
 */
public final class FormatUtils {

  private FormatUtils() {}

  public static String format(String format, Object... args) {
    return String.format(Locale.US, format, args);
  }
}
