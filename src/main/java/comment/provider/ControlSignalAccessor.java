/*
 * Accessor for COMMENT_CONTROL_SIGNAL that reads and writes controlSignal on the given
 * CommentPageConfig. It uses the raw PublishSubject type, so set does not check the element type.
 */
package comment.provider;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import io.reactivex.subjects.PublishSubject;

public class ControlSignalAccessor extends Accessor<PublishSubject> {
  public final CommentFieldBinder binder;
  public final CommentPageConfig fields;
  public ControlSignalAccessor(CommentFieldBinder binder, CommentPageConfig fields) {
    this.binder = binder;
    this.fields = fields;
  }
  @Override
  public void set(PublishSubject value) {
    this.fields.controlSignal = value;
  }
  @Override
  public PublishSubject get() {
    return this.fields.controlSignal;
  }
}
