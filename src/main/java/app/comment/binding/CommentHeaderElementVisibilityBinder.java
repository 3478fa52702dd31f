/*
 * Copies tagged values from a source object into a CommentHeaderElementVisibilityPresenter's
 * comment, feed and page-type fields, and clears them again in reset. register looks each value up
 * through TagStoreProxy by name and sets a field only when that tag is present, so an absent tag
 * leaves the earlier value in place. The registered name set holds just the page-type key and the
 * class set is empty; each is built on first request.
 */
package app.comment.binding;

import com.kuaishou.athena.business.comment.presenter.CommentHeaderElementVisibilityPresenter;
import com.kuaishou.athena.model.CommentInfo;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.FeedItem;

import java.util.HashSet;
import java.util.Set;

public final class CommentHeaderElementVisibilityBinder implements ScopeRegistry<CommentHeaderElementVisibilityPresenter> {
  public Set<String> keys;

  public Set<Class> classes;

  private void initKeys() {
    keys = new HashSet<>();
    keys.add("COMMENT_PAGE_TYPE");
  }

  private void initClasses() {
    classes = new HashSet<>();
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    // Built on first call; later calls return the same HashSet instance.
    if (classes == null) {
      initClasses();
    }
    return classes;
  }

  @Override
  public final void register(CommentHeaderElementVisibilityPresenter target, Object source) {
    if (TagStoreProxy.hasNameTag(source, "COMMENT_CMT_INFO")) {
      target.commentInfo = (CommentInfo) TagStoreProxy.getByName(source, "COMMENT_CMT_INFO");
    }

    if (TagStoreProxy.hasNameTag(source, "COMMENT_FEED_INFO")) {
      target.feedInfo = (FeedItem) TagStoreProxy.getByName(source, "COMMENT_FEED_INFO");
    }

    if (TagStoreProxy.hasNameTag(source, "COMMENT_PAGE_TYPE")) {
      // A page-type tag that is present but null is rejected with IllegalArgumentException; a
      // value of another type fails the Integer cast.
      Integer pageType = (Integer) TagStoreProxy.getByName(source, "COMMENT_PAGE_TYPE");
      if (pageType == null) {
        throw new IllegalArgumentException("pageType 不能为空");
      }
      target.pageType = pageType;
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
  public final void reset(CommentHeaderElementVisibilityPresenter target) {
    // Restores the defaults that register may have overwritten: null for both objects and 0 for
    // the page type.
    target.commentInfo = null;
    target.feedInfo = null;
    target.pageType = 0;
  }
}
