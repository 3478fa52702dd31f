/*
 * Accessor that returns the GroupEntry captured at construction; GroupEntryBinder registers it
 * under the GroupEntry class. The binder reference is stored but not read.
 */
package app.settings.entry;

import com.kuaishou.athena.business.settings.model.GroupEntry;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class GroupEntryAccessor extends Accessor<GroupEntry> {

    public final GroupEntryBinder binder;
    public final GroupEntry entry;

    public GroupEntryAccessor(GroupEntryBinder binder, GroupEntry entry) {
        this.binder = binder;
        this.entry = entry;
    }

    @Override
    public GroupEntry get() {
        return entry;
    }
}
