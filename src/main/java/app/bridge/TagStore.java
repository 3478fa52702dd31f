/*
 * Defines abstract storage of data attached to a caller object, keyed either by a Class or by a
 * String name, plus lookup of a Holder. Subclasses supply the get, put and set-listing methods,
 * and the two final has-tag checks are built only from getClasses and getNames.
 */
package app.bridge;

import java.util.Set;

/**
 * 按类或名称存取与某个对象关联的数据。
 *
 */

public abstract class TagStore {

  public abstract <R extends Holder>
  R getHolder(Object caller, String className, Class type);

  public abstract <T> T getByClass(Object caller, Class<T> clazz);

  public abstract <T> void putByClass(Object caller, Class clazz, T value);

  public abstract <T> T getByName(Object caller, String name);

  public final boolean hasClassTag(Object caller, Class className) {
    Set<Class> classes = getClasses(caller);
    // A null set from getClasses counts as no tag instead of throwing.
    return classes != null && classes.contains(className);
  }

  public abstract Set<String> getNames(Object caller);

  public abstract <T> void putByName(Object caller, String name, T value);

  public abstract Set<Class> getClasses(Object caller);

  public abstract Set<Object> getObjects(Object caller);

  public final boolean hasNameTag(Object c, String name) {
    Set<String> tags = getNames(c);
    return tags != null && tags.contains(name);
  }

}
