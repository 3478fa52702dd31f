/*
 * Accessor registered under the CommentPageConfig class. It overrides only get, which returns the
 * config object itself rather than any single field.
 */
package comment.provider;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PageFieldsAccessor extends Accessor<CommentPageConfig> {
  public final CommentFieldBinder binder;
  public final CommentPageConfig fields;
  public PageFieldsAccessor(CommentFieldBinder binder, CommentPageConfig fields) {
    this.binder = binder;
    this.fields = fields;
  }
  @Override
  public CommentPageConfig get() {
    return this.fields;
  }
}
