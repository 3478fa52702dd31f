/*
 * Read-only accessor that returns the MessageProvider it was built with, letting the provider
 * itself be fetched by class.
 */
package app.chat.presenter;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ProviderAccessor extends Accessor<MessageProvider> {
  public final MessageBinder binder;
  public final MessageProvider args;

  public ProviderAccessor(MessageBinder binder, MessageProvider args) {
    super();
    this.binder = binder;
    this.args = args;
  }
  @Override
  public MessageProvider get() {
    return args;
  }
}
