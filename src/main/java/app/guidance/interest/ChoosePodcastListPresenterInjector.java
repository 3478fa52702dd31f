/*
 * Injects only a PublishSubject from a tag store into a ChoosePodcastListPresenter's
 * selectionSubject, and nulls it on reset. Both key sets are created on first request and then
 * reused. The name set stays empty, so lookup is by class alone.
 */
package app.guidance.interest;

import com.kuaishou.athena.business.guidance.presenter.ChoosePodcastListPresenter;

import app.bridge.TagStoreProxy;
import app.bridge.ScopeRegistry;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class ChoosePodcastListPresenterInjector implements ScopeRegistry<ChoosePodcastListPresenter> {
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
  public final void register(ChoosePodcastListPresenter target, Object source) {
    // If the tag is absent, the field keeps its value. If the tag is present but holds null, this
    // throws rather than storing null.
    if (TagStoreProxy.hasClassTag(source, PublishSubject.class)) {
      PublishSubject publishSubject = TagStoreProxy.getByClass(source, PublishSubject.class);
      if (publishSubject == null) {
        throw new IllegalArgumentException("publishSubject 不能为空");
      }
      target.selectionSubject = publishSubject;
    }
  }

  @Override
  public final void reset(ChoosePodcastListPresenter target) {
    // Nulls the subject whether or not register set it.
    target.selectionSubject = null;
  }
}
