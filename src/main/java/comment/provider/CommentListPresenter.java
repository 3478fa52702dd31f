/*
 * Base for paged comment requests that carries an order type. setOrderType changes the value that
 * subclasses read when building their next request.
 */
package comment.provider;

import app.kayak.page.PagedList;
import app.kayak.pager.PagedRequest;

public abstract class CommentListPresenter<RESPONSE extends PagedList<MODEL>, MODEL>
    extends PagedRequest<RESPONSE, MODEL> {
  public int orderType;

  public CommentListPresenter(int orderType) {
    this.orderType = orderType;
  }

  public void setOrderType(int orderType) {
    this.orderType = orderType;
  }
}
