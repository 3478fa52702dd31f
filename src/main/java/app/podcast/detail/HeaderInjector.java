/*
 * Feeds a HomeDetailHeaderPresenter from a tagged source object. It sets the presenter's fragment
 * and response fields and clears both on reset. Only response is checked for null and declared as
 * required, while fragment is copied whenever its tag exists. Both sets are built on first request
 * and then cached.
 */
package app.podcast.detail;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.business.podcast.presenter.HomeDetailHeaderPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.feed.page.PodcastChannel;

import java.util.HashSet;
import java.util.Set;

public final class HeaderInjector implements ScopeRegistry<HomeDetailHeaderPresenter> {
  @Override
  public final Set<Class> getRegisteredClasses() {
    // Created on first call and reused; contains PodcastChannel only.
    if (this.requiredTypes == null) {
      initRequiredTypes();
    }
    return this.requiredTypes;
  }

  @Override
  public final void register(HomeDetailHeaderPresenter target, Object source) {
    // A tagged Fragment is stored even if it is null, and an untagged source leaves
    // target.fragment unchanged.
    if (TagStoreProxy.hasClassTag(source, Fragment.class)) {
      target.fragment = TagStoreProxy.getByClass(source, Fragment.class);
    }
    // Unlike fragment, a tagged PodcastChannel that is null throws IllegalArgumentException.
    if (TagStoreProxy.hasClassTag(source, PodcastChannel.class)) {
      PodcastChannel response = TagStoreProxy.getByClass(source, PodcastChannel.class);
      if (response == null) {
        throw new IllegalArgumentException("response 不能为空");
      }
      target.response = response;
    }
  }


  public Set<Class> requiredTypes;

  private void initRequiredTypes() {
    this.requiredTypes = new HashSet<Class>();
    // Fragment is not listed here, even though register can read one.
    this.requiredTypes.add(PodcastChannel.class);
  }

  @Override
  public final Set<String> getRegisteredNames() {
    if (this.fieldNames == null) {
      // The name set is empty, so no named values are declared.
      initFieldNames();
    }
    return this.fieldNames;
  }

  @Override
  public final void reset(final HomeDetailHeaderPresenter target) {
    // Clears both fields that register can set.
    target.fragment = null;
    target.response = null;
  }

  public Set<String> fieldNames;

  private void initFieldNames() {
    this.fieldNames = new HashSet<String>();
  }
}
