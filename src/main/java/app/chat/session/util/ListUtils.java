package app.chat.session.util;

import java.util.List;

/**
 * List helpers of the IM key-value and conversation code.
 */
public final class ListUtils {

  private ListUtils() {}

  /** Splits the list into consecutive sub-lists of at most {@code size} elements. */
  public static <T> List<List<T>> partition(List<T> list, int size) {
    return CollectionUtils.partition(list, size);
  }
}
