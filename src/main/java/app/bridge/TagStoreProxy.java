/*
 * Routes every static call to one shared TagStore held in a static field, so any code can reach
 * tag data without passing the store around. setStore must run before any other method, because
 * each one dereferences mCover directly and throws NullPointerException while it is null.
 */
package app.bridge;

import java.util.Set;

/**
 * TagStore 的静态代理
 */

public final class TagStoreProxy {

  /**
   * Publicly writable; setStore replaces it, and every later call goes to the new store.
   */
  public static TagStore mCover;

  public static void setStore(TagStore tagStore) {
    mCover = tagStore;
  }

  public static <T> T getByClass(Object caller, Class<T> name) {
    return mCover.getByClass(caller, name);
  }

  public static <T> T getByName(Object caller, String name) {
    return mCover.getByName(caller, name);
  }

  public static Set<Class> getClasses(Object caller) {
    return mCover.getClasses(caller);
  }

  public static Set<String> getNames(Object caller) {
    return mCover.getNames(caller);
  }

  public static <T> void putByClass(Object caller, Class as, T value) {
    mCover.putByClass(caller, as, value);
  }

  public static <T> void putByName(Object caller, String name, T value) {
    mCover.putByName(caller, name, value);
  }

  public static Set<Object> getObjects(Object caller) {
    return mCover.getObjects(caller);
  }

  public static boolean hasClassTag(Object caller, Class className) {
    return mCover.hasClassTag(caller, className);
  }

  public static boolean hasNameTag(Object caller, String name) {
    return mCover.hasNameTag(caller, name);
  }

  /**
   * The Class<R> parameter lets the caller name the holder type and get R back without a cast.
   */
  public static <R extends Holder> R getHolder(
      Object caller, String name, Class<R> type) {
    return mCover.getHolder(caller, name, type);
  }
}
