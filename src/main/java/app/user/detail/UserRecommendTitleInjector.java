/*
 * Fills UserRecommendTitlePresenter from a dispatcher's tags: the list fragment and adapter
 * position by name, and the flagged item by class, which ExpandClickListener and
 * ScrollToPositionTask then use to toggle and scroll. Each key is optional and checked on its own.
 * Reset returns all three fields to null or zero, and the two key-set getters list exactly these
 * keys.
 */
package app.user.detail;

import com.kuaishou.athena.business.user.presenter.UserRecommendTitlePresenter;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.feed.list2.BaseListFragment2;
import i.t.e.c.F.model.FlaggedItem;

import java.util.HashSet;
import java.util.Set;

public final class UserRecommendTitleInjector implements ScopeRegistry<UserRecommendTitlePresenter> {

    @Override
    public final void register(UserRecommendTitlePresenter holder, Object dispatcher) {

        if (TagStoreProxy.hasNameTag(dispatcher, "FRAGMENT")) {
            // The cast throws ClassCastException if the tag holds something other than a
            // BaseListFragment2.
            BaseListFragment2 innerObject = (BaseListFragment2) TagStoreProxy.getByName(dispatcher, "FRAGMENT");
            if (innerObject == null) throw new IllegalArgumentException("fragment 不能为空");
            holder.fragment = innerObject;
        }

        if (TagStoreProxy.hasNameTag(dispatcher, "ADAPTER_POSITION")) {
            // A tag that is present but null throws IllegalArgumentException, while a missing tag
            // leaves position unchanged.
            Integer innerObject = (Integer) TagStoreProxy.getByName(dispatcher, "ADAPTER_POSITION");
            if (innerObject == null) throw new IllegalArgumentException("position 不能为空");
            holder.position = innerObject;
        }

        if (TagStoreProxy.hasClassTag(dispatcher, FlaggedItem.class)) {
            FlaggedItem materialObject = TagStoreProxy.getByClass(dispatcher, FlaggedItem.class);
            if (materialObject == null) throw new IllegalArgumentException("userRecommend 不能为空");
            holder.userRecommend = materialObject;
        }
    }

    @Override
    public final void reset(UserRecommendTitlePresenter holder) {

        holder.fragment = null;

        holder.position = 0;

        holder.userRecommend = null;

    }

    public Set<String> stringKeys;

    private void initStringKeys() {

        // The set is built lazily on the first request, and the same instance is returned on every
        // later call.
        stringKeys = new HashSet<>();

        stringKeys.add("FRAGMENT");

        stringKeys.add("ADAPTER_POSITION");

    }

    @Override
    public final Set<String> getRegisteredNames() {
        if (stringKeys == null) {
            initStringKeys();
        }
        return stringKeys;
    }

    public Set<Class> classKeys;

    /**
     * The set holds only FlaggedItem, matching the single class lookup in register.
     */
    private void initClassKeys() {
        classKeys = new HashSet<>();

        classKeys.add(FlaggedItem.class);

    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if (classKeys == null) {
            initClassKeys();
        }
        return classKeys;
    }
}
