/*
 * One page of results: its items, and whether more pages follow or precede it.
 */
package app.kayak.page;

import java.util.List;

public interface PagedList<MODEL> {
  boolean hasMore();

  List<MODEL> getItems();

  boolean hasPrevious();
}
