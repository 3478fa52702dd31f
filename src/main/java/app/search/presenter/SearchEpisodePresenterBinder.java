/*
 * Injects a TagItem into a SearchEpisodePresenter. The registered class set names TagItem as the
 * only supplied type and the name set stays empty. register copies the tagged item from the source
 * into episodeItem, and reset clears it again.
 */
package app.search.presenter;

import com.kuaishou.athena.business.search.presenter.SearchEpisodePresenter;

import java.util.HashSet;
import java.util.Set;

import search.item.TagItem;
import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

public final class SearchEpisodePresenterBinder implements ScopeRegistry<SearchEpisodePresenter> {
  public Set<String> injectionKeys;

  public Set<Class> injectionClasses;

  private void initInjectionKeys() {
    injectionKeys = new HashSet<>();
  }

  private void initInjectionClasses() {
    injectionClasses = new HashSet<>();

    injectionClasses.add(TagItem.class);
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    // Built on first call and cached; later calls return the same set.
    if (injectionClasses == null) {
      initInjectionClasses();
    }
    return injectionClasses;
  }

  @Override
  public final void register(SearchEpisodePresenter target, Object source) {

    // A source with no TagItem tag leaves episodeItem untouched; a tag that resolves to null is
    // rejected with IllegalArgumentException.
    if (TagStoreProxy.hasClassTag(source, TagItem.class)) {
      TagItem searchResultEpisode = TagStoreProxy.getByClass(source, TagItem.class);
      if (searchResultEpisode == null) {
        throw new IllegalArgumentException("searchResultEpisode 不能为空");
      }
      target.episodeItem = searchResultEpisode;
    }
  }

  @Override
  public final Set<String> getRegisteredNames() {
    if (injectionKeys == null) {
      initInjectionKeys();
    }
    return injectionKeys;
  }

  @Override
  public final void reset(SearchEpisodePresenter target) {
    target.episodeItem = null;
  }
}
