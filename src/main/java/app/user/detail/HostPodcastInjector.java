/*
 * Fills a HostPodcastPresenter from the objects tagged on an owner and clears it again. Its keys
 * are the ADAPTER_POSITION name and the SubscribeItem class. register copies a value only when the
 * owner has a tag for it, and reset returns position to 0 and feed to null.
 */
package app.user.detail;

import com.kuaishou.athena.business.user.presenter.HostPodcastPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import subscribe.data.SubscribeItem;

import java.util.HashSet;
import java.util.Set;

public final class HostPodcastInjector implements ScopeRegistry<HostPodcastPresenter> {
  public Set<String> stringKeys;

  private void initStringKeys() {
    stringKeys = new HashSet<String>();
    stringKeys.add("ADAPTER_POSITION");
  }

  public Set<Class> classKeys;

  private void initClassKeys() {
    classKeys = new HashSet<Class>();
    classKeys.add(SubscribeItem.class);
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    // The key set is built on the first call and then reused, so later calls return the same set
    // object.
    if (classKeys == null) {
      initClassKeys();
    }
    return classKeys;
  }

  @Override
  public final void register(HostPodcastPresenter target, Object owner) {
    if (TagStoreProxy.hasNameTag(owner, "ADAPTER_POSITION")) {
      Integer position = (Integer) TagStoreProxy.getByName(owner, "ADAPTER_POSITION");
      // A tag that is present but bound to null throws. A missing tag leaves the field as it was.
      if (position == null) {
        throw new IllegalArgumentException("position 不能为空");
      }
      target.position = position;
    }
    if (TagStoreProxy.hasClassTag(owner, SubscribeItem.class)) {
      SubscribeItem subscribeItem = TagStoreProxy.getByClass(owner, SubscribeItem.class);
      if (subscribeItem == null) {
        throw new IllegalArgumentException("subscribeItem 不能为空");
      }
      target.feed = subscribeItem;
    }
  }

  @Override
  public final Set<String> getRegisteredNames() {
    if (stringKeys == null) {
      initStringKeys();
    }
    return stringKeys;
  }

  @Override
  public final void reset(HostPodcastPresenter target) {
    target.position = 0;
    target.feed = null;
  }
}
