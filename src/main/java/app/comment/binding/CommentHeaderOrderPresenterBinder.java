/*
 * Fills a CommentHeaderOrderPresenter from tags on a source object: the feed item by name, the
 * CommentDetailFragment by class, and the page type by name; reset clears all three. Each value is
 * applied only when its tag exists. The order click listener and the selection callback both
 * dereference the fragment set here. Registered names hold the page-type key and registered
 * classes the fragment class, each set built on first request.
 */
package app.comment.binding;

import com.kuaishou.athena.business.comment.presenter.CommentHeaderOrderPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.comment.detail.CommentDetailFragment;
import app.podcast.model.FeedItem;

import java.util.HashSet;
import java.util.Set;

public final class CommentHeaderOrderPresenterBinder implements ScopeRegistry<CommentHeaderOrderPresenter> {
  public Set<String> keys;

  public Set<Class> classes;

  private void initKeys() {
    keys = new HashSet<>();
    keys.add("COMMENT_PAGE_TYPE");
  }

  private void initClasses() {
    classes = new HashSet<>();
    classes.add(CommentDetailFragment.class);
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    if (classes == null) {
      initClasses();
    }
    return classes;
  }

  @Override
  public final void register(CommentHeaderOrderPresenter target, Object source) {
    if (TagStoreProxy.hasNameTag(source, "COMMENT_FEED_INFO")) {
      target.feedInfo = (FeedItem) TagStoreProxy.getByName(source, "COMMENT_FEED_INFO");
    }

    // Looked up by class rather than by name; a tagged but null fragment raises
    // IllegalArgumentException instead of leaving the field empty.
    if (TagStoreProxy.hasClassTag(source, CommentDetailFragment.class)) {
      CommentDetailFragment fragment = TagStoreProxy.getByClass(source, CommentDetailFragment.class);
      if (fragment == null) {
        throw new IllegalArgumentException("fragment 不能为空");
      }
      target.fragment = fragment;
    }

    if (TagStoreProxy.hasNameTag(source, "COMMENT_PAGE_TYPE")) {
      Integer pageType = (Integer) TagStoreProxy.getByName(source, "COMMENT_PAGE_TYPE");
      // Same rule as for the fragment: a present but null page type throws, so register only
      // writes a non-null value to pageType.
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
  public final void reset(CommentHeaderOrderPresenter target) {
    // Returns the presenter to its unbound state so a reused presenter keeps no previous feed or
    // fragment.
    target.feedInfo = null;
    target.fragment = null;
    target.pageType = 0;
  }
}
