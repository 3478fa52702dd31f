/*
 * Copies the FeedItem carried by a container into an A-column presenter's feed field, and clears
 * that field on reset. Callers learn which keys it consumes from getRegisteredClasses and
 * getRegisteredNames: FeedItem is the only class key, and the name set stays empty.
 */
package app.feed.ui;

import com.kuaishou.athena.business.recommend.presenter.FeedColumnAPresenter;

import app.podcast.model.FeedItem;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class FeedColumnAPresenterInjector implements ScopeRegistry<FeedColumnAPresenter> {

  /**
   * Stays empty, because this presenter takes nothing by name.
   */
  public Set<String> stringKeys;
  private void initStringKeys() {
    stringKeys = new HashSet<>();
  }
  public Set<Class> classKeys;
  private void initClassKeys() {
    classKeys = new HashSet<>();
    // This is the single type that register looks up.
    classKeys.add(FeedItem.class);
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    // Built on the first call and reused afterwards, so every caller gets the same set instance.
    if (classKeys == null) {
      initClassKeys();
    }
    return classKeys;
  }

  @Override
  public final void register(FeedColumnAPresenter target, Object container) {
    // The FeedItem is required once the container provides one.
    if (TagStoreProxy.hasClassTag(container,FeedItem.class)) {

      // When the tag is absent, register returns without touching feed, so an earlier value stays
      // until reset.
      FeedItem feedItemAInfo = TagStoreProxy.getByClass(container, FeedItem.class);
      if (feedItemAInfo == null) {
        throw new IllegalArgumentException("feedInfo 不能为空");
      }
      target.feed = feedItemAInfo;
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
  public final void reset(FeedColumnAPresenter target) {
    // After this, the presenter no longer holds the feed from the last register call.
    target.feed = null;
  }
}
