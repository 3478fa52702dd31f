package app.chat.session.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Null-safe helpers for lists, collections and maps used by the chat and IM code.
 */
public final class CollectionUtils {

  private CollectionUtils() {}

  public static boolean isEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  public static boolean isEmpty(Map<?, ?> map) {
    return map == null || map.isEmpty();
  }

  public static <T> boolean isEmpty(T[] array) {
    return array == null || array.length == 0;
  }

  public static boolean isNullOrEmpty(Collection<?> collection) {
    return isEmpty(collection);
  }

  public static boolean mapIsEmpty(Map<?, ?> map) {
    return isEmpty(map);
  }

  public static int size(Collection<?> collection) {
    return collection == null ? 0 : collection.size();
  }

  /** A new list with the elements of the given collection (empty for null). */
  public static <T> List<T> copyFrom(Collection<? extends T> collection) {
    return collection == null ? new ArrayList<T>() : new ArrayList<T>(collection);
  }

  /** Sorts the list in place; null or short lists are left as they are. */
  public static <T> void sort(List<T> list, Comparator<? super T> comparator) {
    if (list != null && list.size() > 1) {
      Collections.sort(list, comparator);
    }
  }

  public static <T> void sortList(List<T> list, Comparator<? super T> comparator) {
    sort(list, comparator);
  }

  /** Splits the list into consecutive sub-lists of at most {@code size} elements. */
  public static <T> List<List<T>> partition(List<T> list, int size) {
    List<List<T>> result = new ArrayList<>();
    if (list == null || list.isEmpty()) {
      return result;
    }
    if (size <= 0) {
      throw new IllegalArgumentException("size must be positive");
    }
    for (int i = 0; i < list.size(); i += size) {
      result.add(new ArrayList<>(list.subList(i, Math.min(list.size(), i + size))));
    }
    return result;
  }
}
