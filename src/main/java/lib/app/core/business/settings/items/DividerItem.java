package lib.app.core.business.settings.items;

import com.kuaishou.athena.business.settings.model.GroupEntry;

/**
 * A gap between groups of settings rows (a group header without a title).
 */
public class DividerItem extends GroupEntry {

    public DividerItem() {
        super("");
    }
}
