/*
 * Declares binding of T objects to a scope, listing of registered classes and names, and
 * per-object reset.
 */
package app.bridge;

import java.util.Set;

/**
 * 将一个对象与一个作用域绑定。
 */
public interface ScopeRegistry<T> {
  void register(T any, Object scope);

  Set<Class> getRegisteredClasses();

  Set<String> getRegisteredNames();

  void reset(T any);
}
