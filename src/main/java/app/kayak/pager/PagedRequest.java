/*
 * Base for paged sources on PagedDataSource; it merges each page's items into the shared list. A
 * non-reloadable source keeps existing items and adds the page at the head in the initial state,
 * otherwise at the tail. A reloadable source clears the list in the initial state, then adds at
 * the tail. With isAppending false, items already in the list by equals are skipped. A page counts
 * as valid, and as followed by more, exactly when it reports hasMore.
 */
package app.kayak.pager;

import app.kayak.page.PagedList;
import app.paging.PagedDataSource;
import app.paging.list.ListLoadable;
import app.datasource.api.PageDataSource;

import java.util.List;

public abstract class PagedRequest<PAGE extends PagedList<MODEL>, MODEL>
    extends PagedDataSource<PAGE, MODEL>
    implements ListLoadable<MODEL> {
  public PagedRequest() {
  }

  public PagedRequest(List<MODEL> list, PAGE page, boolean hasMore, boolean hasPrevious) {
    super(list, page, hasMore, hasPrevious);
  }

  @Override
  public boolean hasMoreAfter(PAGE response) {
    return response.hasMore();
  }

  @Override
  public boolean isValidPage(PAGE response) {
    return response.hasMore();
  }

  @Override
  public void onReleased() {
  }

  /** Nothing is kept besides the list, so a reset has nothing more to clear. */
  @Override
  public void onReset() {
  }

  @Override
  public void onPageResult(PAGE response, List<MODEL> list, boolean isNewPageSet) {
    if (!isReloadable()) {
      List<MODEL> items = response.getItems();

      // Null items leave the list unchanged.
      if (items == null) {
        return;
      }

      if (isAppending()) {
        if (isInitialState()) {
          // Example: list [c, d] plus an initial-state page [a, b] gives [a, b, c, d].
          list.addAll(0, items);
        } else {
          list.addAll(items);
        }
      } else {
        if (isInitialState()) {
          // insert from the back so the page keeps its order at the head of the list
          for (int i = items.size() - 1; i >= 0; i--) {
            MODEL model = items.get(i);
            if (!list.contains(model)) {
              // Example: list [c] and page [a, b, c] give [a, b, c], with c kept once.
              list.add(0, model);
            }
          }
        } else {
          for (MODEL model : items) {
            if (!list.contains(model)) {
              list.add(model);
            }
          }
        }
      }
    } else {
      if (isInitialState()) {
        // This runs before the null check, so an initial-state page with null items still leaves
        // the list empty.
        list.clear();
      }

      List<MODEL> items = response.getItems();
      if (items == null) {
        return;
      }

      if (isAppending()) {
        list.addAll(items);
      } else {
        for (MODEL model : items) {
          if (!list.contains(model)) {
            list.add(model);
          }
        }
      }
    }
  }

  @Override
  public PageDataSource<?, MODEL> getDataSource() {
    return this;
  }

  /**
   * True skips the contains check. Returning false filters repeats, which costs a scan of the list
   * for each item.
   */
  public boolean isAppending() {
    return true;
  }
}
