/*
 * Sets a CommentReferencePresenter's feed item from the source's feed name tag and clears it in
 * reset. Both registered sets are empty and created on first request. The feed value is stored
 * without a null check, so a null value under the tag becomes a null field.
 */
package app.comment.binding;

import com.kuaishou.athena.business.comment.presenter.CommentReferencePresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.FeedItem;

import java.util.HashSet;
import java.util.Set;

public final class CommentReferencePresenterBinder implements ScopeRegistry<CommentReferencePresenter> {
  public Set<String> keys;

  public Set<Class> classes;

  private void initKeys() {
    keys = new HashSet<>();
  }

  private void initClasses() {
    classes = new HashSet<>();
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    if (classes == null) {
      initClasses();
    }
    return classes;
  }

  @Override
  public final void register(CommentReferencePresenter target, Object source) {
    if (TagStoreProxy.hasNameTag(source, "COMMENT_FEED_INFO")) {
      // An absent tag leaves the field unchanged; only reset clears it.
      target.feedInfo = (FeedItem) TagStoreProxy.getByName(source, "COMMENT_FEED_INFO");
    }
  }

  @Override
  public final Set<String> getRegisteredNames() {
    if (keys == null) {
      initKeys();
    }
    return keys;
  }

  @Override
  public final void reset(CommentReferencePresenter target) {
    target.feedInfo = null;
  }
}
