/*
 * Puts a PublishSubject from a tag store into a ChoosePodcastNextPresenter's selectionSubject, and
 * nulls it on reset. The key sets are made on first request and reused after that. No name keys
 * are added, so only the class key matters.
 */
package app.guidance.interest;

import com.kuaishou.athena.business.guidance.presenter.ChoosePodcastNextPresenter;

import app.bridge.TagStoreProxy;
import app.bridge.ScopeRegistry;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class ChoosePodcastNextPresenterInjector implements ScopeRegistry<ChoosePodcastNextPresenter> {
  public Set<String> stringKeys;
  public Set<Class> classKeys;

  private void initStringKeys() {
    stringKeys = new HashSet();
  }

  @Override
  public final Set<String> getRegisteredNames() {
    if (this.stringKeys == null) {
      initStringKeys();
    }
    return stringKeys;
  }

  private void initClassKeys() {
    classKeys = new HashSet();
    this.classKeys.add(PublishSubject.class);
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    if (this.classKeys == null) {
      initClassKeys();
    }
    return classKeys;
  }

  @Override
  public final void register(ChoosePodcastNextPresenter target, Object source) {
    // A missing tag leaves selectionSubject unchanged. A tag holding null throws
    // IllegalArgumentException.
    if (TagStoreProxy.hasClassTag(source, PublishSubject.class)) {
      PublishSubject publishSubject = TagStoreProxy.getByClass(source, PublishSubject.class);
      if (publishSubject == null) {
        throw new IllegalArgumentException("publishSubject 不能为空");
      }
      target.selectionSubject = publishSubject;
    }
  }

  @Override
  public final void reset(ChoosePodcastNextPresenter target) {
    // Runs unconditionally, so reset is harmless even if register never filled the field.
    target.selectionSubject = null;
  }
}
