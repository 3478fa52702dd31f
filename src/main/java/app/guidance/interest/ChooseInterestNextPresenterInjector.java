/*
 * Injects a shared InterestPageList and a PublishSubject from a tag store into a
 * ChooseInterestNextPresenter, and clears both on reset. Both key sets are built lazily on first
 * request, and the name set stays empty, so matching is by class only. register checks each class
 * separately, so a source holding only one of them fills just that field and leaves the other as
 * it was.
 */
package app.guidance.interest;

import com.kuaishou.athena.business.guidance.presenter.ChooseInterestNextPresenter;

import app.bridge.TagStoreProxy;
import app.bridge.ScopeRegistry;
import i.t.e.c.i.page.InterestPageList;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class ChooseInterestNextPresenterInjector implements ScopeRegistry<ChooseInterestNextPresenter> {
  public Set<String> stringKeys;
  public Set<Class> classKeys;

  private void initStringKeys() {
    stringKeys = new HashSet();
  }

  @Override
  public final Set<String> getRegisteredNames() {
    // Lazy creation means every call returns the same set instance, so a caller that changes it
    // changes what this registry reports.
    if (this.stringKeys == null) {
      initStringKeys();
    }
    return stringKeys;
  }

  private void initClassKeys() {
    classKeys = new HashSet();
    this.classKeys.add(InterestPageList.class);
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
  public final void register(ChooseInterestNextPresenter target, Object source) {
    // An absent tag is silently skipped, but a present tag that holds null throws
    // IllegalArgumentException instead of injecting null.
    if (TagStoreProxy.hasClassTag(source, InterestPageList.class)) {
      InterestPageList pageList = TagStoreProxy.getByClass(source, InterestPageList.class);
      if (pageList == null) {
        throw new IllegalArgumentException("pageList 不能为空");
      }
      target.interestStore = pageList;
    }
    if (TagStoreProxy.hasClassTag(source, PublishSubject.class)) {
      PublishSubject publishSubject = TagStoreProxy.getByClass(source, PublishSubject.class);
      if (publishSubject == null) {
        throw new IllegalArgumentException("publishSubject 不能为空");
      }
      target.selectionSubject = publishSubject;
    }
  }

  @Override
  public final void reset(ChooseInterestNextPresenter target) {
    // Clears both fields whether or not register set them.
    target.interestStore = null;
    target.selectionSubject = null;
  }
}
