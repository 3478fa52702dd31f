/*
 * Injects a SplashCache and a PublishSubject into a SplashPresenter by looking them up by class on
 * a tag host, and reset clears both fields again. getRegisteredClasses reports the two class keys,
 * and no named keys are registered. Both key sets are created on first request and reused
 * afterwards.
 */
package app.splash.presenter;

import com.kuaishou.athena.business.splash.model.SplashCache;
import com.kuaishou.athena.business.splash.presenter.SplashPresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class SplashPresenterBinder implements ScopeRegistry<SplashPresenter> {
    public Set<String> stringKeys;
    public Set<Class> classKeys;

    private void initStringKeys() {
        this.stringKeys = new HashSet<>();
    }

    private void initClassKeys() {
        this.classKeys = new HashSet<>();
        this.classKeys.add(SplashCache.class);
        this.classKeys.add(PublishSubject.class);
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (this.classKeys == null) {
            initClassKeys();
        }
        return this.classKeys;
    }

    @Override
    public final void register(SplashPresenter target, Object tagHost) {
        // A missing tag leaves the field as it was. A tag that is present but holds null is
        // rejected with IllegalArgumentException.
        if (TagStoreProxy.hasClassTag(tagHost, SplashCache.class)) {
            SplashCache splashCache = TagStoreProxy.getByClass(tagHost, SplashCache.class);
            if (splashCache == null) {
                throw new IllegalArgumentException("splashCache 不能为空");
            }
            target.splashCache = splashCache;
        }
        if (TagStoreProxy.hasClassTag(tagHost, PublishSubject.class)) {
            // The subject is raw-typed, so any PublishSubject tagged on the host becomes
            // readySubject whatever its element type.
            PublishSubject subject = TagStoreProxy.getByClass(tagHost, PublishSubject.class);
            if (subject == null) {
                throw new IllegalArgumentException("subject 不能为空");
            }
            target.readySubject = subject;
        }
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (this.stringKeys == null) {
            initStringKeys();
        }
        return this.stringKeys;
    }

    @Override
    public final void reset(SplashPresenter target) {
        target.splashCache = null;
        target.readySubject = null;
    }
}
