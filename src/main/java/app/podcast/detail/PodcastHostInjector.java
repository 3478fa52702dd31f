/*
 * Copies a PodcastChannel tagged on a source object into a HomeDetaiPodcastHostPresenter's
 * response field, and clears it on reset. The required-type set holds only PodcastChannel, the
 * name set is empty, and both are built on first request and then cached in public fields.
 */
package app.podcast.detail;

import com.kuaishou.athena.business.podcast.presenter.HomeDetaiPodcastHostPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.feed.page.PodcastChannel;

import java.util.HashSet;
import java.util.Set;

public final class PodcastHostInjector implements ScopeRegistry<HomeDetaiPodcastHostPresenter> {
  @Override
  public final Set<Class> getRegisteredClasses() {
    // Built lazily the first time it is asked for; later calls return the same set.
    if (this.requiredTypes == null) {
      initRequiredTypes();
    }
    return this.requiredTypes;
  }

  @Override
  public final void register(HomeDetaiPodcastHostPresenter target, Object source) {
    // An untagged source leaves target.response untouched. A tag whose value is null throws
    // IllegalArgumentException rather than clearing the field.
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
    if (this.fieldNames == null) {
      initFieldNames();
    }
    return this.fieldNames;
  }

  @Override
  public final void reset(final HomeDetaiPodcastHostPresenter target) {
    // Clears the one field register can set.
    target.response = null;
  }

  public Set<String> fieldNames;

  private void initFieldNames() {
    this.fieldNames = new HashSet<String>();
  }
}
