/*
 * Injector for the recommended-episode presenter. It moves a FRAGMENT named tag and a StyledItem
 * class tag from the source onto the presenter's fragment and userRecommend fields.
 */
package app.user.detail;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.business.user.presenter.UserRecommendEpisodePresenter;

import i.t.e.c.F.model.StyledItem;
import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class UserRecommendEpisodeInjector implements ScopeRegistry<UserRecommendEpisodePresenter> {
  @Override
  public final void register(UserRecommendEpisodePresenter target, Object source) {
    // Only present tags are copied, so a source without one keeps the presenter's previous value;
    // a present tag holding null throws.
    if (TagStoreProxy.hasNameTag(source, "FRAGMENT")) {
      Fragment fragment = (Fragment) TagStoreProxy.getByName(source, "FRAGMENT");
      if (fragment == null) {
        throw new IllegalArgumentException("fragment \u4e0d\u80fd\u4e3a\u7a7a");
      }
      target.fragment = fragment;
    }
    // The click listeners of this presenter read the card, item, position and index from the
    // StyledItem set here.
    if (TagStoreProxy.hasClassTag(source, StyledItem.class)) {
      StyledItem userRecommend = TagStoreProxy.getByClass(source, StyledItem.class);
      if (userRecommend == null) {
        throw new IllegalArgumentException("userRecommend \u4e0d\u80fd\u4e3a\u7a7a");
      }
      target.userRecommend = userRecommend;
    }
  }

  /**
   * Clears both fields regardless of which ones register actually set.
   */
  @Override
  public final void reset(UserRecommendEpisodePresenter target) {
    target.fragment = null;
    target.userRecommend = null;
  }

  @Override
  public final Set<String> getRegisteredNames() {
    // Lazy init: the first call builds a set holding only FRAGMENT, and later calls return that
    // same set.
    if (injectKeys == null) {
      initKeys();
    }
    return injectKeys;
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    if (injectTypes == null) {
      initClasses();
    }
    return injectTypes;
  }

  public Set<String> injectKeys;

  public Set<Class> injectTypes;

  private void initKeys() {
    this.injectKeys = new HashSet<>();
    injectKeys.add("FRAGMENT");
  }

  private void initClasses() {
    this.injectTypes = new HashSet<>();
    injectTypes.add(StyledItem.class);
  }
}
