/*
 * Singleton Supplier whose get returns ConversationManager.sourceProvider as read at each call,
 * not at construction.
 */
package app.im.dispatch;

import com.kwai.chat.sdk.utils.Supplier;

public final class HeaderAdapter implements Supplier {
    public static final HeaderAdapter INSTANCE = new HeaderAdapter();

    private HeaderAdapter() {
    }

    @Override
    public final Object get() {
        return ConversationManager.sourceProvider;
    }
}
