/*
 * Copies a PodcastChannel tagged on a source object into an AppbarPresenter's response field, and
 * clears that field on reset. The required-type set and the name set are each built on first
 * request and then cached in public fields.
 */
package app.podcast.detail;

import com.kuaishou.athena.business.podcast.presenter.AppbarPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.feed.page.PodcastChannel;

import java.util.HashSet;
import java.util.Set;

public final class AppbarInjector implements ScopeRegistry<AppbarPresenter> {
  @Override
  public final Set<Class> getRegisteredClasses() {
    // Built on the first call and reused afterward; it holds only PodcastChannel.
    if (this.requiredTypes == null) {
      initRequiredTypes();
    }
    return this.requiredTypes;
  }

  @Override
  public final void register(AppbarPresenter target, Object source) {
    // With no PodcastChannel tag on source, target.response keeps its old value. A tag whose value
    // is null throws IllegalArgumentException instead of storing null.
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
    this.requiredTypes.add(PodcastChannel.class);
  }

  @Override
  public final Set<String> getRegisteredNames() {
    // The name set is created empty, so this injector declares no named values.
    if (this.fieldNames == null) {
      initFieldNames();
    }
    return this.fieldNames;
  }

  @Override
  public final void reset(final AppbarPresenter target) {
    // Undoes register by clearing the one field it can set.
    target.response = null;
  }

  public Set<String> fieldNames;

  private void initFieldNames() {
    this.fieldNames = new HashSet<String>();
  }
}
