/*
 * Gives a UserRecommendAuthorPresenter the BaseItem tagged on its owner, which the card and follow
 * listeners later read through feedContext. It registers no names and only the BaseItem class,
 * building each key set on first request. reset sets feedContext back to null.
 */
package app.user.detail;

import com.kuaishou.athena.business.user.presenter.UserRecommendAuthorPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import i.t.e.c.F.model.BaseItem;

import java.util.HashSet;
import java.util.Set;

public final class UserRecommendAuthorInjector implements ScopeRegistry<UserRecommendAuthorPresenter> {
  public Set<String> stringKeys;

  private void initStringKeys() {
    stringKeys = new HashSet<String>();
  }

  public Set<Class> classKeys;

  private void initClassKeys() {
    classKeys = new HashSet<Class>();
    classKeys.add(BaseItem.class);
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    if (classKeys == null) {
      initClassKeys();
    }
    return classKeys;
  }

  @Override
  public final void register(UserRecommendAuthorPresenter target, Object owner) {
    if (TagStoreProxy.hasClassTag(owner, BaseItem.class)) {
      BaseItem userRecommend = TagStoreProxy.getByClass(owner, BaseItem.class);
      // A BaseItem tag bound to null throws. With no tag at all, feedContext is left as it was.
      if (userRecommend == null) {
        throw new IllegalArgumentException("userRecommend 不能为空");
      }
      target.feedContext = userRecommend;
    }
  }

  @Override
  public final Set<String> getRegisteredNames() {
    if (stringKeys == null) {
      initStringKeys();
    }
    return stringKeys;
  }

  @Override
  public final void reset(UserRecommendAuthorPresenter target) {
    target.feedContext = null;
  }
}
