/*
 * Wraps an in-memory list as a PagedRequest. One ListPage instance is built once, handed to the
 * superclass and kept in the page field. Every subscription to createDataSource emits that same
 * instance.
 */
package app.ui.widget;

import app.kayak.pager.PagedRequest;
import app.kayak.page.PageData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Observable fixed one-page source: no more pages, no previous page, and the request always emits the same
 * page.
 */
public class ListPageSource<MODEL> extends PagedRequest<ListPageSource.ListPage<MODEL>, MODEL> {
  /**
   * Page wrapper that returns the list it was given, with null cursors and no neighbours.
   */
  static class ListPage<MODEL> implements PageData<MODEL> {
    public List<MODEL> list;

    public ListPage(List<MODEL> list) {
      this.list = list;
    }

    @Override
    public List<MODEL> getItems() {
      return list;
    }

    @Override
    public boolean hasMore() {
      return false;
    }

    @Override
    public String getCursor() {
      return null;
    }

    @Override
    public String getDefaultCursor() {
      return null;
    }

    @Override
    public boolean hasPrevious() {
      return false;
    }
  }

  public ListPageSource(List<MODEL> list) {
    // The same list object is passed to the superclass and wrapped in the page, so both see later
    // changes to it.
    this(list, new ListPage<>(list));
  }

  public ListPageSource(MODEL model) {
    // A single model becomes a mutable one-element list.
    this(singletonList(model));
  }

  private ListPageSource(List<MODEL> list, ListPage<MODEL> page) {
    super(list, page, false, false);
    this.page = page;
  }

  private static <MODEL> List<MODEL> singletonList(MODEL model) {
    List<MODEL> list = new ArrayList<>(1);
    list.add(model);
    return list;
  }

  public ListPage<MODEL> page;

  @Override
  public Observable<ListPage<MODEL>> createDataSource() {
    // Observable.just emits the stored page and completes, so each new subscriber gets it again.
    return Observable.just(page);
  }
}
