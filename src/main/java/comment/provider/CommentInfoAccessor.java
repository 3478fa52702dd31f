/*
 * Accessor for COMMENT_CMT_INFO. It reads and writes commentInfo directly on the given
 * CommentPageConfig, so set changes that config object itself.
 */
package comment.provider;

import com.kuaishou.athena.model.CommentInfo;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class CommentInfoAccessor extends Accessor<CommentInfo> {
  public final CommentFieldBinder binder;
  public final CommentPageConfig fields;
  public CommentInfoAccessor(CommentFieldBinder binder, CommentPageConfig fields) {
    this.binder = binder;
    this.fields = fields;
  }
  @Override
  public void set(CommentInfo value) {
    this.fields.commentInfo = value;
  }
  @Override
  public CommentInfo get() {
    return this.fields.commentInfo;
  }
}
