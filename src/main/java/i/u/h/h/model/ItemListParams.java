/*
 * Wraps a list of conversations for a sub-business request; the reference is final, but the list
 * is stored as passed, not copied.
 */
package i.u.h.h.model;

import app.chat.sync.Conversation;

import androidx.annotation.NonNull;

import java.util.List;

public class ItemListParams extends SubBizParams{

    public final List<Conversation> items;

    public ItemListParams(@NonNull List<Conversation> items) {
        this.items = items;
    }

    public List<Conversation> getItems() {
        return items;
    }
}
