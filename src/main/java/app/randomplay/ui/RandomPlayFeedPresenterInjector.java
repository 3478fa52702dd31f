/*
 * Injects the feed presenter's two PublishSubject fields, channelSubject and
 * refreshEpisodeSubject, from a tagged source object through TagStoreProxy, and clears them on
 * reset. getRegisteredNames reports the two names it handles and getRegisteredClasses reports an
 * empty set; both sets are built lazily on the first call and kept in public fields.
 */
package app.randomplay.ui;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayFeedPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class RandomPlayFeedPresenterInjector implements ScopeRegistry<RandomPlayFeedPresenter> {
  public Set<String> subjectKeys;

  public Set<Class> injectedClasses;

  private void initSubjectKeys() {
    subjectKeys = new HashSet<>();
    subjectKeys.add("channelSubject");
    subjectKeys.add("refreshEpisodeSubject");
  }

  private void initInjectedClasses() {
    injectedClasses = new HashSet<>();
  }

  @Override
  public final Set<Class> getRegisteredClasses() {
    // Created on the first call; later calls return the same instance.
    if (injectedClasses == null) {
      initInjectedClasses();
    }
    return injectedClasses;
  }

  @Override
  public final void register(RandomPlayFeedPresenter target, Object source) {
	  // A name the source does not carry is skipped and leaves the presenter's field as it was. A
	  // name that is present but maps to null throws IllegalArgumentException.
	  if(TagStoreProxy.hasNameTag(source, "channelSubject")) {
      PublishSubject object = (PublishSubject) TagStoreProxy.getByName(source, "channelSubject");
      if (object == null) {
        throw new IllegalArgumentException("channelSubject 不能为空");
      }
      target.channelSubject = object;
    }

	  if(TagStoreProxy.hasNameTag(source, "refreshEpisodeSubject")) {
      PublishSubject object = (PublishSubject) TagStoreProxy.getByName(source, "refreshEpisodeSubject");
      if (object == null) {
        throw new IllegalArgumentException("refreshEpisodeSubject 不能为空");
      }
      target.refreshEpisodeSubject = object;
    }
  }

  @Override
  public final Set<String> getRegisteredNames() {
    if (subjectKeys == null) {
      initSubjectKeys();
    }
    return subjectKeys;
  }

  @Override
  public final void reset(RandomPlayFeedPresenter target) {
    target.channelSubject = null;
    target.refreshEpisodeSubject = null;
  }
}
