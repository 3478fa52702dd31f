/*
 * Injects only the InterestItem into an InterestTitlePresenter, using the same register and reset
 * pattern as the presenter injector. The class key set holds InterestItem alone and the name key
 * set stays empty. register copies the item when the scope has it by class and rejects a
 * present-but-null value; reset clears the field.
 */
package app.guidance.interest;

import i.t.e.c.i.model.InterestItem;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;

import com.kuaishou.athena.business.guidance.presenter.InterestTitlePresenter;

import java.util.HashSet;
import java.util.Set;

public final class InterestTitlePresenterInjector implements ScopeRegistry<InterestTitlePresenter> {
    public Set<String> stringKeys;
    public Set<Class> classKeys;

    private void initStringKeys() {
        // No named keys are consumed, so getRegisteredNames returns an empty set.
        this.stringKeys = new HashSet<>();
    }

    private void initClassKeys() {
        this.classKeys = new HashSet<>();
        this.classKeys.add(InterestItem.class);
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (classKeys == null) {
            initClassKeys();
        }
        return classKeys;
    }

    @Override
    public final void register(InterestTitlePresenter target, Object scope) {
        // A scope without an InterestItem tag leaves the field untouched.
        if (TagStoreProxy.hasClassTag(scope, InterestItem.class)) {
            InterestItem interest = TagStoreProxy.getByClass(scope, InterestItem.class);
            if (interest == null) {
                throw new IllegalArgumentException("interest 不能为空");
            }

            target.interest = interest;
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
    public final void reset(InterestTitlePresenter target) {
        if (target.interest != null) {
            target.interest = null;
        }
    }
}
