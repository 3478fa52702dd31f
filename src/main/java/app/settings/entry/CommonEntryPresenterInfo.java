/*
 * Describes what a CommonEntryPresenter pulls from a provider store. register copies a
 * CommonEntry.Builder found by class tag into the presenter's builder field, and reset clears it
 * again. Both key sets are built lazily on first request: the class set holds only the Builder
 * class and the name set stays empty.
 */
package app.settings.entry;

import com.kuaishou.athena.business.settings.model.CommonEntry;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import java.util.HashSet;
import java.util.Set;

public final class CommonEntryPresenterInfo implements ScopeRegistry<CommonEntry.CommonEntryPresenter> {
  public Set<String> stringKeys;
  public Set<Class> classKeys;

  private void initStringKeys() {
    stringKeys = new HashSet<>();

  }

  private void initClassKeys() {
    classKeys = new HashSet<>();
    classKeys.add(CommonEntry.Builder.class);

  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    if (classKeys == null) {
      initClassKeys();
    }

    return classKeys;
  }

  @Override
  public final void register(CommonEntry.CommonEntryPresenter presenter, Object providers) {
    // With no Builder tag in providers, the presenter's builder is left as it was, not cleared.
    if (TagStoreProxy.hasClassTag(providers, CommonEntry.Builder.class)) {
      CommonEntry.Builder updater = TagStoreProxy.getByClass(providers, CommonEntry.Builder.class);
      // A tag that is present but maps to null is treated as an error rather than skipped.
      if (updater == null) {
        throw new IllegalArgumentException("updater 不能为空");
      }

      presenter.builder = updater;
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
  public final void reset(CommonEntry.CommonEntryPresenter presenter) {
    presenter.builder = null;
  }
}
