/*
 * Copies four values from a tagged source into a CommentReplyListPresenter: the CommentInfo by
 * class, and the control signal subject, feed item and page type by name. getRegisteredClasses and
 * getRegisteredNames build their sets on the first call and return the same set afterwards.
 * register fills only the fields whose tag is present, and reset clears all four.
 */
package app.comment.binding;

import com.kuaishou.athena.business.comment.presenter.CommentReplyListPresenter;
import com.kuaishou.athena.business.comment.signal.CommentControlSignal;
import com.kuaishou.athena.model.CommentInfo;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.FeedItem;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class CommentReplyListInjector implements ScopeRegistry<CommentReplyListPresenter> {

  public Set<String> bundleKeys;

  /**
   * Lists the three name tags that register looks up, one for each of its name checks.
   */
  private void initBundleKeys() {
    bundleKeys = new HashSet<>();
    bundleKeys.add("COMMENT_CONTROL_SIGNAL");
    bundleKeys.add("COMMENT_FEED_INFO");
    bundleKeys.add("COMMENT_PAGE_TYPE");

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
  public final void register(CommentReplyListPresenter target, Object source) {
    if (TagStoreProxy.hasClassTag(source, CommentInfo.class)) {
      CommentInfo comment = TagStoreProxy.getByClass(source, CommentInfo.class);
      // Each tag that is present must resolve to a non-null value. A null value throws
      // IllegalArgumentException, while a missing tag leaves the field as it was.
      if (comment == null) {
        throw new IllegalArgumentException("comment 不能为空");
      }
      target.comment = comment;

    }
    if (TagStoreProxy.hasNameTag(source, "COMMENT_CONTROL_SIGNAL")) {
      // The value is cast to PublishSubject, so an object of another class under this name throws
      // ClassCastException before the null check.
      PublishSubject<CommentControlSignal> controlSignalSubject =
              (PublishSubject<CommentControlSignal>) TagStoreProxy.getByName(source, "COMMENT_CONTROL_SIGNAL");
      if (controlSignalSubject == null) {
        throw new IllegalArgumentException("mControlPublisher 不能为空");
      }
      target.commentControlSignal = controlSignalSubject;

    }
    if (TagStoreProxy.hasNameTag(source, "COMMENT_FEED_INFO")) {
      FeedItem feedInfo = (FeedItem) TagStoreProxy.getByName(source, "COMMENT_FEED_INFO");
      if (feedInfo == null) {
        throw new IllegalArgumentException("mFeedInfo 不能为空");
      }
      target.feedInfo = feedInfo;

    }
    if (TagStoreProxy.hasNameTag(source, "COMMENT_PAGE_TYPE")) {
      Integer pageType = (Integer) TagStoreProxy.getByName(source, "COMMENT_PAGE_TYPE");
      if (pageType == null) {
        throw new IllegalArgumentException("mPageType 不能为空");
      }
      // The Integer is unboxed into mPageType, and reset puts it back to 0.
      target.mPageType = pageType;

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
  public final void reset(CommentReplyListPresenter target) {
    target.comment = null;
    target.commentControlSignal = null;
    target.feedInfo = null;
    target.mPageType = 0;

  }

}
