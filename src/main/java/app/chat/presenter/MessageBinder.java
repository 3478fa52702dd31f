/*
 * Exposes a MessageProvider through an accessor registry. Two named keys map to accessors for its
 * listener and target id, and its own class maps to an accessor that returns the provider.
 */
package app.chat.presenter;

import app.accessor.binder.AccessorRegistry;
import app.accessor.binder.ProviderUtils;
import app.accessor.binder.ObjectBinder;

public final class MessageBinder implements ObjectBinder {
  @Override
  public void bind(AccessorRegistry registry, Object target) {
    bindAccessors(registry, (MessageProvider) target);
  }

  public final void bindAccessors(AccessorRegistry registry, final MessageProvider args) {
    registry.registerKey("MESSAGE_OPERATION_LISTENER", new OperationListenerAccessor(this, args));
    registry.registerKey("MESSAGE_TARGET_ID", new TargetIdAccessor(this, args));
    // An IllegalArgumentException from the class registration is caught and ignored, leaving the
    // two named keys registered.
    try {
      registry.registerClass(MessageProvider.class, new ProviderAccessor(this, args));
    } catch (IllegalArgumentException ingore) {
    }
  }

  @Override
  public ObjectBinder init() {
    return ProviderUtils.self(this);
  }

  @Override
  public AccessorRegistry toRegistry(Object bindTarget) {
    return ProviderUtils.bindToRegistry(this, bindTarget);
  }
}
