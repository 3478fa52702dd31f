/*
 * Copies the comment, feed item, page type and control-signal subject from a source object's name
 * tags onto a CommentInputPresenter, and clears all four in reset. Each field is set only if its
 * tag is present. The page type is the only value checked for null, and a null there throws
 * IllegalArgumentException. Registered names hold the page-type key and registered classes are
 * empty, each set created on first request.
 */
package app.comment.binding;

import com.kuaishou.athena.business.comment.presenter.CommentInputPresenter;
import com.kuaishou.athena.model.CommentInfo;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.FeedItem;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class CommentInputPresenterBinder implements ScopeRegistry<CommentInputPresenter> {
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
    if (classes == null) {
      initClasses();
    }
    return classes;
  }

  @Override
  public final void register(CommentInputPresenter target, Object source) {
    if (TagStoreProxy.hasNameTag(source, "COMMENT_CMT_INFO")) {
      target.comment = (CommentInfo) TagStoreProxy.getByName(source, "COMMENT_CMT_INFO");
    }

    if (TagStoreProxy.hasNameTag(source, "COMMENT_FEED_INFO")) {
      target.feedInfo = (FeedItem) TagStoreProxy.getByName(source, "COMMENT_FEED_INFO");
    }

    if (TagStoreProxy.hasNameTag(source, "COMMENT_PAGE_TYPE")) {
      Integer pageType = (Integer) TagStoreProxy.getByName(source, "COMMENT_PAGE_TYPE");
      if (pageType == null) {
        throw new IllegalArgumentException("pageType 不能为空");
      }
      target.pageType = pageType;
    }

    if (TagStoreProxy.hasNameTag(source, "COMMENT_CONTROL_SIGNAL")) {
      // Cast to a raw PublishSubject, so only the subject type is checked here, not its element
      // type; a null value under this tag is stored as it is.
      target.commentControlSignal = (PublishSubject) TagStoreProxy.getByName(source, "COMMENT_CONTROL_SIGNAL");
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
  public final void reset(CommentInputPresenter target) {
    // Clears all four fields that register may set, with the page type back to 0.
    target.comment = null;
    target.feedInfo = null;
    target.pageType = 0;
    target.commentControlSignal = null;
  }
}
