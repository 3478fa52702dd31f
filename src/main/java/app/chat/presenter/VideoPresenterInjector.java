/*
 * Injects the operation listener and the MessageWrapper from a bind provider into a video message
 * presenter, and nulls both on reset. The name and class sets report which keys it reads, and each
 * is built on its first request.
 */
package app.chat.presenter;

import com.kuaishou.athena.business.chat.presenter.MsgVideoPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.chat.message.callback.PhotoItemListener;
import app.chat.message.model.MessageWrapper;

import java.util.HashSet;
import java.util.Set;

public final class VideoPresenterInjector implements ScopeRegistry<MsgVideoPresenter> {
  public Set<String> messageKeys;
  public Set<Class> messageClasses;

  private void initMessageKeys() {
    messageKeys = new HashSet<>();
    messageKeys.add("MESSAGE_OPERATION_LISTENER");
  }

  private void initMessageClasses() {
    messageClasses = new HashSet<>();
    messageClasses.add(MessageWrapper.class);
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    // Built on the first call and reused afterwards, so later callers get the same set instance.
    if (this.messageClasses == null) {
      this.initMessageClasses();
    }

    return this.messageClasses;
  }

  @Override
  public final void register(MsgVideoPresenter target, Object bindProvider) {
    // A tag that is present but resolves to null throws IllegalArgumentException. An absent tag
    // leaves the presenter's field as it was.
    if (TagStoreProxy.hasNameTag(bindProvider, "MESSAGE_OPERATION_LISTENER")) {
      PhotoItemListener listener = (PhotoItemListener)TagStoreProxy.getByName(bindProvider, "MESSAGE_OPERATION_LISTENER");
      if (listener == null) {
        throw new IllegalArgumentException("listener 不能为空");
      }

      target.listener = listener;
    }

    if (TagStoreProxy.hasClassTag(bindProvider, MessageWrapper.class)) {
      MessageWrapper messageWrapper = TagStoreProxy.getByClass(bindProvider, MessageWrapper.class);
      if (messageWrapper == null) {
        throw new IllegalArgumentException("messageWrapper 不能为空");
      }

      target.messageItem = messageWrapper;
    }
  }

  @Override
  public final Set<String> getRegisteredNames() {
    if (this.messageKeys == null) {
      this.initMessageKeys();
    }

    return this.messageKeys;
  }

  @Override
  public final void reset(MsgVideoPresenter target) {
    // Clears both injected fields whether or not register set them.
    target.listener = null;
    target.messageItem = null;
  }
}
