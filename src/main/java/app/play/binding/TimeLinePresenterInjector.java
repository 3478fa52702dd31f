/*
 * Injects a timeline adapter and a timeline entry into a TimeLinePresenter, looked up by class on
 * a tagged source, and nulls both on reset. The class set, built lazily, lists exactly those two
 * types, and the name set stays empty.
 */
package app.play.binding;

import com.kuaishou.athena.business.play.presenter.TimeLinePresenter;
import com.kuaishou.athena.model.TimeLineInfo;

import app.bridge.ScopeRegistry;
import app.bridge.TagStoreProxy;
import app.player.detail.TimeLineAdapter;

import java.util.HashSet;
import java.util.Set;

public final class TimeLinePresenterInjector implements ScopeRegistry<TimeLinePresenter>
{
    public Set<String> requiredNames;
    public Set<Class> requiredTypes;

    private void initNames() {
        this.requiredNames = new HashSet();
    }

    private void initTypes() {
        this.requiredTypes = new HashSet();
        this.requiredTypes.add(TimeLineAdapter.class);
        this.requiredTypes.add(TimeLineInfo.class);
    }

    @Override
    public final Set<Class> getRegisteredClasses() {
        if(this.requiredTypes == null) {
            initTypes();
        }

        return this.requiredTypes;
    }

    @Override
    public final void register(TimeLinePresenter object, Object source) {
        // The adapter is stored in timeLineCallback, which TimePointClickListener calls to select
        // the clicked entry.
        if(TagStoreProxy.hasClassTag(source, TimeLineAdapter.class)) {
            TimeLineAdapter adapterObj = TagStoreProxy.getByClass(source, TimeLineAdapter.class);
            // A present tag with a null value throws IllegalArgumentException, while a missing tag
            // leaves the field as it was. The same holds for the entry below.
            if(adapterObj == null) {
                throw new IllegalArgumentException("adapter 不能为空");
            }

            object.timeLineCallback = adapterObj;
        }

        // This check is independent of the first, so a source with only the entry tag still sets
        // timeLineInfo.
        if(TagStoreProxy.hasClassTag(source, TimeLineInfo.class)) {
            TimeLineInfo timeLineInfoObj = TagStoreProxy.getByClass(source, TimeLineInfo.class);
            if(timeLineInfoObj == null) {
                throw new IllegalArgumentException("timeLineInfo 不能为空");
            }

            object.timeLineInfo = timeLineInfoObj;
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
    public final void reset(TimeLinePresenter object) {
        object.timeLineCallback = null;
        object.timeLineInfo = null;
    }
}
