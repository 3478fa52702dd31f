/*
 * Injects the listening presenter's channelSubject from a tagged source object through
 * TagStoreProxy and sets it back to null on reset. It registers the single name channelSubject and
 * no classes, creating both sets lazily on first request.
 */
package app.randomplay.ui;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayListeningPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class RandomPlayListeningPresenterInjector implements ScopeRegistry<RandomPlayListeningPresenter> {
  public Set<String> subjectKeys;

  public Set<Class> injectedClasses;

  private void initSubjectKeys() {
    subjectKeys = new HashSet<>();
    subjectKeys.add("channelSubject");
  }

  private void initInjectedClasses() {
    injectedClasses = new HashSet<>();
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    if (injectedClasses == null) {
      initInjectedClasses();
    }
    return injectedClasses;
  }

  @Override
  public final void register(RandomPlayListeningPresenter target, Object source) {
	  // If the tag is absent, the field is left untouched. If it is present but null,
	  // IllegalArgumentException is thrown, so callers must supply a non-null subject under this
	  // name.
	  if(TagStoreProxy.hasNameTag(source, "channelSubject")) {
      PublishSubject object = (PublishSubject) TagStoreProxy.getByName(source, "channelSubject");
      if (object == null) {
        throw new IllegalArgumentException("channelSubject 不能为空");
      }
      target.channelSubject = object;
    }
  }

  @Override
  public final Set<String> getRegisteredNames() {
    // Built once; later calls return the same set.
    if (subjectKeys == null) {
      initSubjectKeys();
    }
    return subjectKeys;
  }

  @Override
  public final void reset(RandomPlayListeningPresenter target) {
    target.channelSubject = null;
  }
}
