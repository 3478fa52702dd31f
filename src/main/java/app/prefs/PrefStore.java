/*
 * Declares a backend that turns an object into a key and reads values by key.
 */
package app.prefs;

import java.lang.reflect.Type;

/**
 * 这个接口分离键/值存储支持后端
 *
 */

public interface PrefStore {

  String getString(String getKey);

  <T> T getValue(String getKey);

  <D> D getTyped(String getKey, Type type);

  String getKey(Object mInfo);

}
