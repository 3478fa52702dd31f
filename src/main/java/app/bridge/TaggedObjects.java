/*
 * Declares lookup by string tag, of a single object or of a class-to-object map.
 */
package app.bridge;

import java.util.Map;

/**
 * 按标签获取对象。
 *
 */

public interface TaggedObjects {

  Object getObjectByTag(String tag);

  Map<Class, Object> getObjectsByTag(String tag);
}
