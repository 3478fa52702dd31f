/*
 * Reads and writes the listener field of one MessageProvider, so a set through this accessor
 * changes the value every other reader of that provider sees.
 */
package app.chat.presenter;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import app.chat.message.callback.PhotoItemListener;

public class OperationListenerAccessor extends Accessor<PhotoItemListener> {
  public final MessageBinder binder;
  public final MessageProvider args;

  public OperationListenerAccessor(MessageBinder binder, MessageProvider args) {
    super();
    this.binder = binder;
    this.args = args;
  }
  @Override
  public void set(PhotoItemListener value) {
    args.listener = value;
  }
  @Override
  public PhotoItemListener get() {
    return args.listener;
  }
}
