/*
 * Supplies UserRecommendTimePresenter with its BaseItem from a dispatcher's class tags and clears
 * it again on reset. The registered-class set tells callers the single key it reads, and it reads
 * no named keys.
 */
package app.user.detail;

import com.kuaishou.athena.business.user.presenter.UserRecommendTimePresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import i.t.e.c.F.model.BaseItem;

import java.util.HashSet;
import java.util.Set;

public final class UserRecommendTimeInjector implements ScopeRegistry<UserRecommendTimePresenter> {

    @Override
    public final void register(UserRecommendTimePresenter holder, Object dispatcher) {

        // With no BaseItem tag the field keeps whatever value it had, but a tag that is present
        // with a null value is rejected.
        if (TagStoreProxy.hasClassTag(dispatcher, BaseItem.class)) {
            BaseItem materialObject = TagStoreProxy.getByClass(dispatcher, BaseItem.class);
            if (materialObject == null) throw new IllegalArgumentException("userRecommend 不能为空");
            holder.userRecommend = materialObject;
        }
    }

    @Override
    public final void reset(UserRecommendTimePresenter holder) {

        holder.userRecommend = null;

    }

    public Set<String> stringKeys;

    private void initStringKeys() {
        stringKeys = new HashSet<>();
    }

    @Override
    public final Set<String> getRegisteredNames() {
        // The set is built lazily on the first call, and the same empty mutable set is returned
        // afterwards.
        if (stringKeys == null) {
            initStringKeys();
        }
        return stringKeys;
    }

    public Set<Class> classKeys;

    private void initClassKeys() {
        classKeys = new HashSet<>();

        classKeys.add(BaseItem.class);

    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (classKeys == null) {
            initClassKeys();
        }
        return classKeys;
    }
}
