package app.prefs;

import java.lang.reflect.Type;

/**
 * 人们使用这个来检索/存放数值从偏好他们
 *
 */

public class PrefFacade {

  /**
   * Every static method uses this field, so setImpl must come first or calls throw
   * NullPointerException.
   */
  public static PrefStore sImpl;

  public static void setImpl(PrefStore store) {
    sImpl = store;
  }

  /**
   * 得到给定对象的键。
   *
   * @param target 对象
   * @return 键
   */
  public static String getKey(Object target) {
    return sImpl.getKey(target);
  }

  /**
   * @param clickName 实际键
   * @return 存储的值
   */

  public static <T> T get(String clickName) {
    // Unchecked generic: the caller's expected type decides the cast, and a mismatch fails at the
    // use site.
    return sImpl.getValue(clickName);
  }

  /**
   * @param clickName 实际键
   * @param type 该参数值类型
   * @return 存储的值
   */

  public static <D> D getTyped(String clickName, Type type) {
    // The explicit Type lets the backend rebuild generic values that the erased getter cannot.
    return sImpl.getTyped(clickName, type);
  }

  /**
   * @param clickName 键
   * @return 值
   */

  public static String getString(String clickName) {
    return sImpl.getString(clickName);
  }
}
