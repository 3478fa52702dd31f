/*
 * Copies the FeedItem carried by a container into a B-column presenter's feedItem field, and nulls
 * it on reset. FeedItem is the only class key it reports, and its name set is empty. The listeners
 * that read feedItem depend on register having run before any tap.
 */
package app.feed.ui;

import com.kuaishou.athena.business.recommend.presenter.FeedColumnBPresenter;

import app.podcast.model.FeedItem;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class FeedColumnBPresenterInjector implements ScopeRegistry<FeedColumnBPresenter> {

  /**
   * Left empty, because nothing is injected by name.
   */
  public Set<String> stringKeys;
  private void initStringKeys() {
    stringKeys = new HashSet<>();
  }
  public Set<Class> classKeys;
  private void initClassKeys() {
    classKeys = new HashSet<>();
    // This set must list every class register reads, which here is FeedItem alone.
    classKeys.add(FeedItem.class);
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    // Created lazily and then reused, so repeated calls return one set.
    if (classKeys == null) {
      initClassKeys();
    }
    return classKeys;
  }

  @Override
  public final void register(FeedColumnBPresenter target, Object container) {
    // The FeedItem is required once the container provides one.
    if (TagStoreProxy.hasClassTag(container,FeedItem.class)) {

      // With no FeedItem tag the method returns and feedItem keeps whatever it held before.
      FeedItem feedItemAInfo = TagStoreProxy.getByClass(container, FeedItem.class);
      if (feedItemAInfo == null) {
        throw new IllegalArgumentException("feedInfo 不能为空");
      }
      target.feedItem = feedItemAInfo;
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
  public final void reset(FeedColumnBPresenter target) {
    // Clears the injected item so the presenter holds no feed until the next register.
    target.feedItem = null;
  }
}
