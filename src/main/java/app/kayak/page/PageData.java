/*
 * A paged list that also reports its own cursor and a default cursor.
 */
package app.kayak.page;

public interface PageData<MODEL> extends PagedList<MODEL> {
  String getCursor();

  String getDefaultCursor();
}
