package subscribe.model;

import common.client.app.business.item.model.ListEntry;

import java.util.List;

/**
 * Holds the list reference it is given without copying it.
 */
public class SubscribeItemList {
    public List<ListEntry> items;

    public SubscribeItemList(List<ListEntry> items) {
        this.items = items;
    }
}
