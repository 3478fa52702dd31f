/*
 * Declares which scope entries an InterestPresenter consumes and copies them into it. The host
 * fragment and adapter position are taken by name, and the InterestItem and PublishSubject by
 * class. register checks each key through TagStoreProxy and fills the matching presenter field
 * only when the scope carries that tag, while reset clears all four fields afterwards. The key
 * sets are built lazily on the first getter call and then reused.
 */
package app.guidance.interest;

import androidx.fragment.app.Fragment;

import i.t.e.c.i.model.InterestItem;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import com.kuaishou.athena.business.guidance.presenter.InterestPresenter;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class InterestPresenterInjector implements ScopeRegistry<InterestPresenter> {
    /**
     * Built lazily by the getters below and returned as the same instance on later calls.
     */
    public Set<String> stringKeys;
    public Set<Class> classKeys;

    private void initStringKeys() {
        this.stringKeys = new HashSet<>();
        this.stringKeys.add("FRAGMENT");
        this.stringKeys.add("ADAPTER_POSITION");
    }

    private void initClassKeys() {
        this.classKeys = new HashSet<>();
        this.classKeys.add(InterestItem.class);
        this.classKeys.add(PublishSubject.class);
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (classKeys == null) {
            initClassKeys();
        }
        return classKeys;
    }

    @Override
    public final void register(InterestPresenter target, Object scope) {
        if (TagStoreProxy.hasNameTag(scope, "FRAGMENT")) {
            Fragment hostFragment = TagStoreProxy.getByName(scope, "FRAGMENT");
            // A tag that is present but maps to null is an error, unlike a missing tag, which
            // simply leaves the field unchanged.
            if (hostFragment == null) {
                throw new IllegalArgumentException("hostFragment 不能为空");
            }

            target.parentFragment = hostFragment;
        }
        if (TagStoreProxy.hasClassTag(scope, InterestItem.class)) {
            InterestItem interest = TagStoreProxy.getByClass(scope, InterestItem.class);
            if (interest == null) {
                throw new IllegalArgumentException("interest 不能为空");
            }

            target.interest = interest;
        }
        if (TagStoreProxy.hasNameTag(scope, "ADAPTER_POSITION")) {
            Integer position = TagStoreProxy.getByName(scope, "ADAPTER_POSITION");
            if (position == null) {
                throw new IllegalArgumentException("position 不能为空");
            }

            // The Integer is unboxed into the position field; the null check above keeps that from
            // throwing NullPointerException.
            target.position = position;
        }
        if (TagStoreProxy.hasClassTag(scope, PublishSubject.class)) {
            PublishSubject publishSubject = TagStoreProxy.getByClass(scope, PublishSubject.class);
            if (publishSubject == null) {
                throw new IllegalArgumentException("publishSubject 不能为空");
            }

            target.selectionSubject = publishSubject;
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
    public final void reset(InterestPresenter target) {
        if (target.parentFragment != null) {
            target.parentFragment = null;
        }
        if (target.interest != null) {
            target.interest = null;
        }
        // position is a primitive, so reset sets it to 0 unconditionally rather than nulling it.
        target.position = 0;
        if (target.selectionSubject != null) {
            target.selectionSubject = null;
        }
    }
}
