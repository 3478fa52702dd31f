/*
 * Reads and writes the targetId field of one MessageProvider, so a set here replaces the id for
 * every holder of that provider.
 */
package app.chat.presenter;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class TargetIdAccessor extends Accessor<String> {
  public final MessageBinder binder;
  public final MessageProvider args;
  public TargetIdAccessor(MessageBinder binder, MessageProvider args) {
    super();
    this.binder = binder;
    this.args = args;
  }
  @Override
  public void set(String value) {
    args.targetId = value;
  }
  @Override
  public String get() {
    return args.targetId;
  }
}
