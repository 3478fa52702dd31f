/*
 * Exposes a GroupEntry's title through the Accessor interface, with get and set reading and
 * writing the entry's field directly, so an update through the registry changes the entry itself.
 */
package app.settings.entry;

import com.kuaishou.athena.business.settings.model.GroupEntry;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class GroupTitleAccessor extends Accessor<String> {
    public final GroupEntryBinder registrar;
    public final GroupEntry entry;

    public GroupTitleAccessor(GroupEntryBinder registrar, GroupEntry entry) {
        super();
        this.registrar = registrar;
        this.entry = entry;
    }

    @Override
    public void set(String title) {
        entry.title = title;
    }

    @Override
    public String get() {
        return entry.title;
    }

}
