/*
 * Keeps a static multimap from a class to the set of integer IDs registered for it; addId writes
 * to it and getIds reads it.
 */
package app.bridge.mapping;

import com.google.common.collect.MultimapBuilder;

import app.method.MethodBinding;
import com.google.common.collect.SetMultimap;
import app.main.PresenterRegistry;

import java.util.Set;

/**
 * 此类记录每个类注册的ID。
 *
 */

public final class ViewCheckerRegistry {

  public static final String INVOKER_ID = "ViewCheckerMapping";

  /**
   * Hash-set values mean adding the same id twice for one class keeps a single entry.
   */
  public static final SetMultimap<Class, Integer> idsByClass
      = MultimapBuilder.hashKeys().hashSetValues().build();

  public static void addId(Class clazz, int id) {
    idsByClass.put(clazz, id);
  }

  /**
   * Guava's SetMultimap.get returns an empty live view, not null, for a class with no ids.
   */
  public static Set<Integer> getIds(Class clazz) {
    return idsByClass.get(clazz);
  }

  /**
   * Tagged with INVOKER_ID as its method ID; the body only calls PresenterRegistry.init.
   */
  @MethodBinding(methodId = INVOKER_ID)
  public static void doRegister() {
    PresenterRegistry.init();
  }
}
