/*
 * Provides argument and null checks that report a failure by logging an exception through MyLog
 * instead of throwing it, so the caller keeps running after a failed check. Both checkNotNull
 * overloads return the reference unchanged, even when it is null.
 */
package app.chat.session.util;

import com.kwai.chat.components.mylogger.MyLog;

import androidx.annotation.Nullable;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

public class Preconditions2 {
  public static void logException(RuntimeException exception) {
    MyLog.e(exception);
  }

  public static void checkArgument(boolean expression) {
    if (!expression) {
      MyLog.e(new IllegalArgumentException());
    }
  }

  @CanIgnoreReturnValue
  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      MyLog.e(new NullPointerException());
    }
    return reference;
  }

  /**
   * String.valueOf turns a null errorMessage into the text "null".
   */
  public static void checkArgument(boolean expression, @Nullable Object errorMessage) {
    if (!expression) {
      MyLog.e(new IllegalArgumentException(String.valueOf(errorMessage)));
    }
  }

  @CanIgnoreReturnValue
  public static <T> T checkNotNull(T reference, @Nullable Object errorMessage) {
    if (reference == null) {
      MyLog.e(new NullPointerException(String.valueOf(errorMessage)));
    }
    return reference;
  }
}
