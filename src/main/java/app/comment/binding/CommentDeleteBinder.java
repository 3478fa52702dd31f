/*
 * Injects a CommentInfo, looked up by class, and a FeedItem, looked up by the COMMENT_FEED_INFO
 * name, from a tagged holder into a CommentDeletePresenter; reset clears both. The key sets are
 * built on first request and reused afterwards.
 */
package app.comment.binding;

import com.kuaishou.athena.business.comment.presenter.CommentDeletePresenter;
import com.kuaishou.athena.model.CommentInfo;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import app.podcast.model.FeedItem;

import java.util.HashSet;
import java.util.Set;

public final class CommentDeleteBinder implements ScopeRegistry<CommentDeletePresenter> {

  public Set<Class> injectedClasses;
  public Set<String> tagNames;

  private void initInjectedClasses() {
    injectedClasses = new HashSet<>();
    injectedClasses.add(CommentInfo.class);
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    if (injectedClasses == null) {
      initInjectedClasses();
    }
    return injectedClasses;
  }

  @Override
  public final void register(CommentDeletePresenter presenter, Object holder) {
    Object field;
    // An absent tag leaves the field unchanged. A tag that is present with a null value throws
    // IllegalArgumentException, so comment and feedInfo are non-null whenever their tags were
    // present.
    if (TagStoreProxy.hasClassTag(holder, CommentInfo.class)) {
      field = TagStoreProxy.getByClass(holder, CommentInfo.class);
      if (field == null) {
        throw new IllegalArgumentException("comment 不能为空");
      }
      presenter.comment = (CommentInfo) field;
    }
    if (TagStoreProxy.hasNameTag(holder, "COMMENT_FEED_INFO")) {
      field = TagStoreProxy.getByName(holder, "COMMENT_FEED_INFO");
      if (field == null) {
        throw new IllegalArgumentException("feed 不能为空");
      }
      presenter.feedInfo = (FeedItem) field;
    }
  }

  private void initTags() {
    tagNames = new HashSet<>();
    tagNames.add("COMMENT_FEED_INFO");
  }

  @Override
  public final Set<String> getRegisteredNames() {
    if (tagNames == null) {
      initTags();
    }
    return tagNames;
  }

  /**
   * Sets both injected fields back to null, so the presenter no longer refers to the previous
   * comment or feed.
   */
  @Override
  public final void reset(CommentDeletePresenter presenter) {
    presenter.comment = null;
    presenter.feedInfo = null;
  }
}
