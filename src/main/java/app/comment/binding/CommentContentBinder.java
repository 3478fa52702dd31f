/*
 * Injects comment-page values from a tagged holder into a CommentContentPresenter through
 * TagStoreProxy. getRegisteredClasses and getRegisteredNames report the keys this binder reads:
 * CommentInfo by class, plus three name tags. register copies each value that is present into the
 * presenter, and reset returns the same four fields to null or 0. Both key sets are built on first
 * request, and the same instances are returned after that.
 */
package app.comment.binding;

import com.kuaishou.athena.business.comment.presenter.CommentContentPresenter;
import com.kuaishou.athena.model.CommentInfo;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import app.podcast.model.FeedItem;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class CommentContentBinder implements ScopeRegistry<CommentContentPresenter> {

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
  public final void register(CommentContentPresenter presenter, Object holder) {
    Object field;
    // Each key is handled on its own. If a tag is absent, the matching presenter field keeps its
    // old value. If a tag is present but holds null, the method throws IllegalArgumentException
    // before any cast.
    if (TagStoreProxy.hasClassTag(holder, CommentInfo.class)) {
      field = TagStoreProxy.getByClass(holder, CommentInfo.class);
      if (field == null) {
        throw new IllegalArgumentException("comment 不能为空");
      }
      presenter.comment = (CommentInfo) field;
    }
    if (TagStoreProxy.hasNameTag(holder, "COMMENT_CONTROL_SIGNAL")) {
      field = TagStoreProxy.getByName(holder, "COMMENT_CONTROL_SIGNAL");
      if (field == null) {
        throw new IllegalArgumentException("mControlPublisher 不能为空");
      }
      presenter.controlSignal = (PublishSubject) field;
    }
    if (TagStoreProxy.hasNameTag(holder, "COMMENT_FEED_INFO")) {
      field = TagStoreProxy.getByName(holder, "COMMENT_FEED_INFO");
      if (field == null) {
        throw new IllegalArgumentException("mFeedInfo 不能为空");
      }
      presenter.feedInfo = (FeedItem) field;
    }
    if (TagStoreProxy.hasNameTag(holder, "COMMENT_PAGE_TYPE")) {
      field = TagStoreProxy.getByName(holder, "COMMENT_PAGE_TYPE");
      if (field == null) {
        throw new IllegalArgumentException("mPageType 不能为空");
      }
      // The cast unboxes the stored object, so a page type stored as anything but an Integer
      // throws ClassCastException.
      presenter.mPageType = (int) field;
    }
  }

  private void initTags() {
    tagNames = new HashSet<>();
    tagNames.add("COMMENT_CONTROL_SIGNAL");
    tagNames.add("COMMENT_FEED_INFO");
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
  public final void reset(CommentContentPresenter presenter) {
    presenter.comment = null;
    presenter.controlSignal = null;
    presenter.feedInfo = null;
    presenter.mPageType = 0;
  }
}
