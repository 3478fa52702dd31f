/*
 * Fills a PlayHistoryInfoPresenter from a tagged scope object and clears it again. register copies
 * the FeedItem stored under its class tag into historyItem, and reset sets that field back to
 * null. The two key getters report what this injector reads: no names, and the single class
 * FeedItem. Both key sets are built on first request, and the same instances are returned
 * afterwards.
 */
package app.history.presenter;

import com.kuaishou.athena.business.history.presenter.PlayHistoryInfoPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.FeedItem;

import java.util.HashSet;
import java.util.Set;

public final class PlayHistoryInfoInjector implements ScopeRegistry<PlayHistoryInfoPresenter> {
  @Override
  public final void register(PlayHistoryInfoPresenter targetView, Object scopeTarget) {
    // Without a FeedItem tag the presenter is left unchanged, while a tag whose value is null is
    // rejected with IllegalArgumentException.
    if (TagStoreProxy.hasClassTag(scopeTarget, FeedItem.class)) {
      FeedItem feedInfo = TagStoreProxy.getByClass(scopeTarget, FeedItem.class);
      if (feedInfo != null) {
        targetView.historyItem = feedInfo;
      } else {
        throw new IllegalArgumentException("feedInfo 不能为空");
      }
    }
  }

  @Override
  public final void reset(PlayHistoryInfoPresenter targetView) {
    targetView.historyItem = null;
  }

  public Set<String> stringKeys;
  public Set<Class> classKeys;

  @Override
  public final Set<String> getRegisteredNames() {
    if (stringKeys == null) {
      initStringKeys();
    }
    return stringKeys;
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    if (classKeys == null) {
      initClassKeys();
    }
    return classKeys;
  }


  private void initStringKeys() {
    stringKeys = new HashSet<String>();

  }

  private void initClassKeys() {
    classKeys = new HashSet<Class>();
    classKeys.add(FeedItem.class);
  }
}
