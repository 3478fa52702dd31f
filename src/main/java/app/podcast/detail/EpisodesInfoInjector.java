/*
 * Copies an EpisodeInfo tagged on a source object into an EpisodesInfoPresenter's episode field,
 * and clears it on reset. The type set, holding only EpisodeInfo, and the empty name set are each
 * built on first request and then cached in public fields.
 */
package app.podcast.detail;

import com.kuaishou.athena.business.podcast.presenter.EpisodesInfoPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.podcast.model.EpisodeInfo;

import java.util.HashSet;
import java.util.Set;

public final class EpisodesInfoInjector implements ScopeRegistry<EpisodesInfoPresenter> {
  @Override
  public final Set<Class> getRegisteredClasses() {
    // Built once on first call; later calls return the same set instance.
    if (this.requiredTypes == null) {
      initRequiredTypes();
    }
    return this.requiredTypes;
  }

  @Override
  public final void register(EpisodesInfoPresenter target, Object source) {
    // With no EpisodeInfo tag, target.episode is left as it was. A tag whose value is null throws
    // IllegalArgumentException, so the presenter never receives a null episode from here.
    if (TagStoreProxy.hasClassTag(source, EpisodeInfo.class)) {
      EpisodeInfo episodeInfo = TagStoreProxy.getByClass(source, EpisodeInfo.class);
      if (episodeInfo == null) {
        throw new IllegalArgumentException("episodeInfo 不能为空");
      }
      target.episode = episodeInfo;
    }
  }


  public Set<Class> requiredTypes;

  private void initRequiredTypes() {
    this.requiredTypes = new HashSet<Class>();
    this.requiredTypes.add(EpisodeInfo.class);
  }

  @Override
  public final Set<String> getRegisteredNames() {
    // Created empty, so no named values are declared for this presenter.
    if (this.fieldNames == null) {
      initFieldNames();
    }
    return this.fieldNames;
  }

  @Override
  public final void reset(final EpisodesInfoPresenter target) {
    // Clears the only field register assigns.
    target.episode = null;
  }

  public Set<String> fieldNames;

  private void initFieldNames() {
    this.fieldNames = new HashSet<String>();
  }
}
