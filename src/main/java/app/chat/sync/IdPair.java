/*
 * Holds an added-id list and a removed-id list, stored as given without copying.
 */
package app.chat.sync;

import java.util.List;

public class IdPair {
  public final List<String> addedIds;
  public final List<String> removedIds;

  public IdPair(List<String> addedIds, List<String> removedIds) {
    this.addedIds = addedIds;
    this.removedIds = removedIds;
  }
}
