/*
 * Static holder for signing parameters, plus a counter used as a flag. lock returns true only for
 * the first caller since the last unlock, and unlock resets the counter to zero.
 */
package app.net;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class SignParamStore {

  public static Map<String, String> paramMap = new HashMap<>(1);

  public static AtomicInteger lock = new AtomicInteger();

  public static void putParam(String key, String value) {
    paramMap.put(key, value);
  }

  public static String removeParam(String key) {
    return paramMap.remove(key);
  }

  public static boolean lock() {
    return lock.getAndIncrement() == 0;
  }

  public static void unlock() {
    lock.set(0);
  }
}
