/*
 * Fills a CommentLikePresenter from a source object with the comment, found by class, the feed
 * item, found by name, and an optional Dialog, also found by class; reset clears all three. The
 * comment and feed item throw IllegalArgumentException when tagged but null, while a null dialog
 * is accepted. Registered names hold the feed key and registered classes the CommentInfo class,
 * each set built on first request.
 */
package app.comment.binding;

import android.app.Dialog;

import com.kuaishou.athena.business.comment.presenter.CommentLikePresenter;
import com.kuaishou.athena.model.CommentInfo;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.FeedItem;

import java.util.HashSet;
import java.util.Set;

public final class CommentLikePresenterBinder implements ScopeRegistry<CommentLikePresenter> {
  public Set<String> keys;

  public Set<Class> classes;

  private void initKeys() {
    keys = new HashSet<>();
    keys.add("COMMENT_FEED_INFO");
  }

  private void initClasses() {
    classes = new HashSet<>();
    classes.add(CommentInfo.class);
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    if (classes == null) {
      initClasses();
    }
    return classes;
  }

  @Override
  public final void register(CommentLikePresenter target, Object source) {
    // The comment is matched by its class tag, not by a name, unlike the feed item below.
    if (TagStoreProxy.hasClassTag(source, CommentInfo.class)) {
      CommentInfo comment = TagStoreProxy.getByClass(source, CommentInfo.class);
      if (comment == null) {
        throw new IllegalArgumentException("comment 不能为空");
      }
      target.comment = comment;
    }

    if (TagStoreProxy.hasNameTag(source, "COMMENT_FEED_INFO")) {
      FeedItem feedItem = (FeedItem) TagStoreProxy.getByName(source, "COMMENT_FEED_INFO");
      if (feedItem == null) {
        throw new IllegalArgumentException("mFeedInfo 不能为空");
      }
      target.feedInfo = feedItem;
    }

    // Unlike the comment and the feed item, the dialog is stored without a null check.
    if (TagStoreProxy.hasClassTag(source, Dialog.class)) {
      target.dialog = TagStoreProxy.getByClass(source, Dialog.class);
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
  public final void reset(CommentLikePresenter target) {
    target.comment = null;
    target.feedInfo = null;
    target.dialog = null;
  }
}
