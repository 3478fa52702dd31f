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
      // Always false; the list is the whole data set.
      return false;
    }

    @Override
    public String getCursor() {
      return null;
    }
  }

  public ListPageSource(List<MODEL> list) {
    page = new ListPage<>(list);
    // Items and latest page are set up front, so the data is there before any request runs.
    setItems(list);
    setLatestPage(page);
    setHasMore(false);
    setHasPrevious(false);
  }

  public ListPageSource(MODEL model) {
    // Wraps a single model in a list of one.
    List<MODEL> list = new ArrayList<>(1);
    list.add(model);
    page = new ListPage<>(list);
    setItems(list);
    setLatestPage(page);
    setHasMore(false);
    setHasPrevious(false);
  }

  public ListPage<MODEL> page;

  @Override
  public Observable<ListPage<MODEL>> createRequest() {
    // Emits the page built in the constructor, so it never reloads.
    return Observable.just(page);
  }
}
