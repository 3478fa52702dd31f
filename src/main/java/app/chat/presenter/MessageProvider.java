/*
 * Holds the message operation listener and target id that presenters fetch by key, and hands out a
 * MessageBinder that registers them.
 */
package app.chat.presenter;

import app.accessor.annotation.Fetchable;
import app.bridge.TaggedObjects;
import app.chat.message.callback.PhotoItemListener;

import java.util.HashMap;
import java.util.Map;

public class MessageProvider implements TaggedObjects {
  /**
   * These Fetchable keys match the names MessageBinder registers and VideoPresenterInjector reads.
   */
  @Fetchable("MESSAGE_OPERATION_LISTENER")
  public PhotoItemListener listener;
  @Fetchable("MESSAGE_TARGET_ID")
  public String targetId;

  public MessageProvider(PhotoItemListener listener, String targetId) {
    this.targetId = targetId;
    this.listener = listener;
  }

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("provider"))
      return new MessageBinder();
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    // The map always has exactly one entry, keyed by MessageProvider.class. It holds a new binder
    // for "provider" and null otherwise.
    Map<Class, Object> map = new HashMap<>();
    if (tag.equals("provider"))
      map.put(MessageProvider.class, new MessageBinder());
    else
      map.put(MessageProvider.class, null);
    return map;
  }
}
