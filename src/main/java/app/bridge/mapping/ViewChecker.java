package app.bridge.mapping;

import com.google.common.base.Function;
import com.google.common.base.Optional;

import java.util.Set;

/**
 * 暴露一个检查一个类是否知道一个ID.
 *
 */

public class ViewChecker {
  static {
    // Fills the registry once on class load, before isMapped can be called.
    ViewCheckerRegistry.doRegister();
  }

  /**
   * 检查给定类是否注册了该ID。
   *
   * @param clazz 要检查的类
   * @param id 要查找的ID
   * @return 已注册时为true
   */

  public static boolean isMapped(Class clazz, int id) {
    // A null ID set yields false; otherwise the result is whether the set contains the ID.
    return Optional.fromNullable(ViewCheckerRegistry.getIds(clazz))
        .transform(new Function<Set<Integer>, Boolean>() {
          @Override
          public Boolean apply(Set<Integer> input) {
            return input.contains(id);
          }
        })
        //If no class is registered, return false.
        .or(false);
  }
}
