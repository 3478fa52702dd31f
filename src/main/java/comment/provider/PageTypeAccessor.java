/*
 * Accessor for COMMENT_PAGE_TYPE over the int field mPageType. set unboxes its Integer, so null
 * throws NullPointerException, and get boxes the current value.
 */
package comment.provider;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PageTypeAccessor extends Accessor<Integer> {
  public final CommentFieldBinder binder;
  public final CommentPageConfig fields;
  public PageTypeAccessor(CommentFieldBinder binder, CommentPageConfig fields) {
    this.binder = binder;
    this.fields = fields;
  }
  @Override
  public void set(Integer value) {
    this.fields.mPageType = value;
  }
  @Override
  public Integer get() {
    return this.fields.mPageType;
  }
}
