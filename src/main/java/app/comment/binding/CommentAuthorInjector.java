/*
 * Copies a CommentInfo and a feed item out of a tagged source object into a
 * CommentAuthorPresenter, and nulls both again on reset. The class and name sets are built on
 * first request and then reused. register reads the source through TagStoreProxy: the comment by
 * its class and the feed item by the name COMMENT_FEED_INFO.
 */
package app.comment.binding;

import com.kuaishou.athena.business.comment.presenter.CommentAuthorPresenter;
import com.kuaishou.athena.model.CommentInfo;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.FeedItem;

import java.util.HashSet;
import java.util.Set;

public final class CommentAuthorInjector implements ScopeRegistry<CommentAuthorPresenter> {

  public Set<String> bundleKeys;

  private void initBundleKeys() {
    bundleKeys = new HashSet<>();

  }

  public Set<Class> targetClasses;

  private void initTargetClasses() {
    targetClasses = new HashSet<>();
    targetClasses.add(CommentInfo.class);

  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    if (targetClasses == null) {
      initTargetClasses();
    }
    return targetClasses;
  }

  @Override
  public final void register(CommentAuthorPresenter target, Object source) {
    if (TagStoreProxy.hasClassTag(source, CommentInfo.class)) {
      CommentInfo comment = TagStoreProxy.getByClass(source, CommentInfo.class);
      // A CommentInfo tag that resolves to null throws IllegalArgumentException, while an absent
      // tag leaves target.comment as it was.
      if (comment == null) {
        throw new IllegalArgumentException("comment 不能为空");
      }
      target.comment = comment;

    }
    if (TagStoreProxy.hasNameTag(source, "COMMENT_FEED_INFO")) {
      // Unlike the comment, the feed item gets no null check, so a null stored under this name is
      // copied into target.feedInfo.
      target.feedInfo = (FeedItem) TagStoreProxy.getByName(source, "COMMENT_FEED_INFO");

    }
  }

  @Override
  public final Set<String> getRegisteredNames() {
    if (bundleKeys == null) {
      initBundleKeys();
    }
    return bundleKeys;
  }

  @Override
  public final void reset(CommentAuthorPresenter target) {
    target.comment = null;
    target.feedInfo = null;

  }

}
