/*
 * Turns a request Observable into paged data. Each emitted response is wrapped in a CursorPage,
 * which reads its items and cursor through the given transformers on every call. A page has more
 * data when its cursor is non-null and not "-1", compared case-insensitively, which is the same
 * value its default cursor returns. No page ever reports a previous page.
 */
package app.kayak.pager;

import app.functional.Supplier2;
import app.functional.Transformer;
import app.kayak.page.PageCursorDefaults;
import app.kayak.page.PageData;
import app.kayak.page.PageDefaults;

import io.reactivex.Observable;

import java.util.List;

public class CursorPagedList<T, MODEL> extends PagedRequest<CursorPagedList.CursorPage<T, MODEL>, MODEL> {
  public Supplier2<Observable<T>> requestSource;
  public Transformer<T, List<MODEL>> itemsExtractor;
  public Transformer<T, String> cursor;

  public CursorPagedList(Supplier2<Observable<T>> requestSource, Transformer<T, List<MODEL>> itemsExtractor, Transformer<T, String> cursor) {
    this.requestSource = requestSource;
    this.itemsExtractor = itemsExtractor;
    this.cursor = cursor;
  }

  static class CursorPage<T, M> implements PageData<M> {
    public CursorPagedList<T, M> owner;
    public T obj;

    public CursorPage(CursorPagedList<T, M> owner, T obj) {
      this.owner = owner;
      this.obj = obj;
    }

    @Override public boolean hasMore() {
      // Example: cursor "20" means more pages follow, while null or "-1" ends paging.
      return getCursor() != null && !"-1".equalsIgnoreCase(getCursor());

    }

    @Override public String getCursor() {
      // Without a cursor transformer, every page reports no more data.
      if (owner.cursor == null) {
        return null;
      }
      return owner.cursor.apply(obj);
    }

    @Override public List<M> getItems() {
      return owner.itemsExtractor.apply(obj);
    }

    @Override public boolean hasPrevious() {
      return PageDefaults.isPreviousDisabled(this);
    }

    @Override public String getDefaultCursor() {
      return PageCursorDefaults.defaultCursor(this);
    }
  }

  @Override
  public Observable<CursorPage<T, MODEL>> createDataSource() {
    // The supplier is asked again on each createDataSource call.
    return requestSource.get().map(t -> new CursorPage<T, MODEL>(this, t));
  }
}
