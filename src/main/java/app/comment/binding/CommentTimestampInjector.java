/*
 * Copies a CommentInfo, found by its class on a tagged source, into
 * CommentTimestampPresenter.comment and sets it back to null on reset. The class set holds only
 * CommentInfo, and the name set is empty. Both are built on first request and then reused.
 */
package app.comment.binding;

import com.kuaishou.athena.business.comment.presenter.CommentTimestampPresenter;
import com.kuaishou.athena.model.CommentInfo;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class CommentTimestampInjector implements ScopeRegistry<CommentTimestampPresenter> {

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
  public final void register(CommentTimestampPresenter target, Object source) {
    if (TagStoreProxy.hasClassTag(source, CommentInfo.class)) {
      CommentInfo comment = TagStoreProxy.getByClass(source, CommentInfo.class);
      // A present tag with a null value throws IllegalArgumentException, while an absent tag
      // leaves target.comment untouched.
      if (comment == null) {
        throw new IllegalArgumentException("comment 不能为空");
      }
      target.comment = comment;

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
  public final void reset(CommentTimestampPresenter target) {
    target.comment = null;

  }

}
