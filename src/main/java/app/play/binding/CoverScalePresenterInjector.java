/*
 * Injects the detail subject into a cover scale presenter from a tagged source object, and clears
 * it again on reset. getRegisteredNames lazily builds a set holding only the name "detailSubject".
 * getRegisteredClasses returns an empty set.
 */
package app.play.binding;

import com.kuaishou.athena.business.play.presenter.CoverScalePresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class CoverScalePresenterInjector implements ScopeRegistry<CoverScalePresenter>
{
    public Set<String> requiredNames;
    public Set<Class> requiredTypes;

    private void initNames() {
        this.requiredNames = new HashSet();
        this.requiredNames.add("detailSubject");
    }

    private void initTypes() {
        this.requiredTypes = new HashSet();
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if(this.requiredTypes == null) {
            initTypes();
        }

        return this.requiredTypes;
    }

    @Override
    public final void register(CoverScalePresenter object, Object source) {
        // Only a source that carries the name tag is read. Without the tag the field keeps its
        // current value, but a tag whose value is null throws IllegalArgumentException.
        if(TagStoreProxy.hasNameTag(source, "detailSubject")) {
            PublishSubject subject = (PublishSubject)TagStoreProxy.getByName(source, "detailSubject");
            if(subject == null) {
                throw new IllegalArgumentException("subject 不能为空");
            }

            object.detailSubject = subject;
        }
    }

    @Override
    public final Set<String> getRegisteredNames() {
        if(this.requiredNames == null) {
            this.initNames();
        }

        return this.requiredNames;
    }

    @Override
    public final void reset(CoverScalePresenter object) {
        // Reset drops the subject so the presenter no longer holds it.
        object.detailSubject = null;
    }
}
