/*
 * Adapts Listener to message lists. Subclasses must implement onLoaded and onChanged, while
 * onAdded and onRemoved do nothing unless overridden.
 */
package app.chat.sync;

import androidx.annotation.Nullable;

import app.message.model.ChatMessage;

import java.util.List;

public abstract class ListListener implements Listener<List<ChatMessage>> {

    @Override
    public abstract void onLoaded(@Nullable List<ChatMessage> target, int action, String extra);

    @Override
    public void onAdded(List<ChatMessage> target) {

    }

    @Override
    public abstract void onChanged(List<ChatMessage> target);

    @Override
    public void onRemoved(List<ChatMessage> target) {

    }
}
