/*
 * Accessor for COMMENT_PAGE_DETAIL over the pageDetail flag of a CommentPageConfig. set unboxes
 * its Boolean, so passing null throws NullPointerException.
 */
package comment.provider;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PageDetailAccessor extends Accessor<Boolean> {
  public final CommentFieldBinder binder;
  public final CommentPageConfig fields;
  public PageDetailAccessor(CommentFieldBinder binder, CommentPageConfig fields) {
    this.binder = binder;
    this.fields = fields;
  }
  @Override
  public void set(Boolean value) {
    this.fields.pageDetail = value;
  }
  @Override
  public Boolean get() {
    return this.fields.pageDetail;
  }
}
