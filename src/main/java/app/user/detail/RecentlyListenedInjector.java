/*
 * Fills a RecentlyListenedPresenter from the objects tagged on an owner. The FeedItem found by
 * class becomes history, and the ADAPTER_POSITION name tag becomes position. Both key sets are
 * built on their first request, register copies only values whose tags exist, and reset sets
 * history to null and position to 0.
 */
package app.user.detail;

import com.kuaishou.athena.business.user.presenter.RecentlyListenedPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.FeedItem;

import java.util.HashSet;
import java.util.Set;

public final class RecentlyListenedInjector implements ScopeRegistry<RecentlyListenedPresenter> {
  public Set<String> stringKeys;

  private void initStringKeys() {
    stringKeys = new HashSet<String>();
    stringKeys.add("ADAPTER_POSITION");
  }

  public Set<Class> classKeys;

  private void initClassKeys() {
    classKeys = new HashSet<Class>();
    classKeys.add(FeedItem.class);
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    if (classKeys == null) {
      initClassKeys();
    }
    return classKeys;
  }

  @Override
  public final void register(RecentlyListenedPresenter target, Object owner) {
    if (TagStoreProxy.hasClassTag(owner, FeedItem.class)) {
      FeedItem feedInfo = TagStoreProxy.getByClass(owner, FeedItem.class);
      // A FeedItem tag bound to null throws before history changes. With no such tag, history
      // keeps whatever it already held.
      if (feedInfo == null) {
        throw new IllegalArgumentException("feedInfo 不能为空");
      }
      target.history = feedInfo;
    }
    if (TagStoreProxy.hasNameTag(owner, "ADAPTER_POSITION")) {
      Integer position = (Integer) TagStoreProxy.getByName(owner, "ADAPTER_POSITION");
      if (position == null) {
        throw new IllegalArgumentException("position 不能为空");
      }
      target.position = position;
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
  public final void reset(RecentlyListenedPresenter target) {
    target.history = null;
    target.position = 0;
  }
}
