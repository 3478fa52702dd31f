/*
 * Makes a GroupEntry available through an AccessorRegistry: bind casts the object and calls
 * bindGroupEntry, which registers a title accessor under the key title_res and a class accessor
 * for GroupEntry.
 */
package app.settings.entry;

import com.kuaishou.athena.business.settings.model.GroupEntry;

import app.accessor.binder.AccessorRegistry;
import app.accessor.binder.ObjectBinder;
import app.accessor.binder.ProviderUtils;

public final class GroupEntryBinder implements ObjectBinder {

    public final void bindGroupEntry(AccessorRegistry registry, GroupEntry entry) {
        registry.registerKey("title_res", new GroupTitleAccessor(this, entry));
        // An IllegalArgumentException from registerClass is swallowed, so the title_res
        // registration just made stays and binding does not fail.
        try {
            registry.registerClass(GroupEntry.class, new GroupEntryAccessor(this, entry));
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public ObjectBinder init() {
        return ProviderUtils.self(this);
    }

    @Override
    public AccessorRegistry toRegistry(Object target) {
        return ProviderUtils.bindToRegistry(this, target);
    }

    @Override
    public void bind(AccessorRegistry registry, Object object) {
        // object must be a GroupEntry, or the cast throws ClassCastException.
        GroupEntry entry = (GroupEntry) object;
        bindGroupEntry(registry, entry);
    }
}
