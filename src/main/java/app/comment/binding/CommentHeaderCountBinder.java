/*
 * Copies comment info, feed info and page type from a tagged holder into a
 * CommentHeaderCountPresenter, and resets them to null and 0. Its class set is empty and its name
 * set holds only COMMENT_PAGE_TYPE; both are created on first request and then reused.
 */
package app.comment.binding;

import com.kuaishou.athena.business.comment.presenter.CommentHeaderCountPresenter;
import com.kuaishou.athena.model.CommentInfo;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import app.podcast.model.FeedItem;

import java.util.HashSet;
import java.util.Set;

public final class CommentHeaderCountBinder implements ScopeRegistry<CommentHeaderCountPresenter> {

  public Set<Class> injectedClasses;
  public Set<String> tagNames;

  private void initInjectedClasses() {
    injectedClasses = new HashSet<>();
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    if (injectedClasses == null) {
      initInjectedClasses();
    }
    return injectedClasses;
  }

  @Override
  public final void register(CommentHeaderCountPresenter presenter, Object holder) {
    Object field;
    // Comment info and feed info are assigned without a null check. A tag that is present with a
    // null value therefore leaves the field null instead of throwing.
    if (TagStoreProxy.hasNameTag(holder, "COMMENT_CMT_INFO")) {
      field = TagStoreProxy.getByName(holder, "COMMENT_CMT_INFO");
      presenter.commentInfo = (CommentInfo) field;
    }
    if (TagStoreProxy.hasNameTag(holder, "COMMENT_FEED_INFO")) {
      field = TagStoreProxy.getByName(holder, "COMMENT_FEED_INFO");
      presenter.feedInfo = (FeedItem) field;
    }
    if (TagStoreProxy.hasNameTag(holder, "COMMENT_PAGE_TYPE")) {
      field = TagStoreProxy.getByName(holder, "COMMENT_PAGE_TYPE");
      if (field == null) {
        throw new IllegalArgumentException("pageType 不能为空");
      }
      // The page type is unboxed from the stored object. An absent tag keeps the previous value,
      // while a present null throws before this line.
      presenter.pageType = (int) field;
    }
  }

  private void initTags() {
    tagNames = new HashSet<>();
    tagNames.add("COMMENT_PAGE_TYPE");
  }

  @Override
  public final Set<String> getRegisteredNames() {
    if (tagNames == null) {
      initTags();
    }
    return tagNames;
  }

  @Override
  public final void reset(CommentHeaderCountPresenter presenter) {
    presenter.commentInfo = null;
    presenter.feedInfo = null;
    presenter.pageType = 0;
  }
}
