/*
 * Scrolls the chat to the bottom when a page of history changes, after comparing the first changed
 * message with the adapter's first item.
 */
package app.chat.message;

import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;

import app.chat.sync.FilterBase;
import app.message.model.ChatMessage;

import androidx.annotation.NonNull;

import java.util.List;

public class HistoryLoadCallback extends FilterBase {
  private final MessageCoreFragment fragment;

  public HistoryLoadCallback(MessageCoreFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void update(int curPage, @NonNull List<ChatMessage> changedMessages) {
    if (changedMessages.size() > 0 && fragment.adapter != null && !fragment.adapter.isEmpty()) {
      ChatMessage msgPulled = changedMessages.get(0);
      ChatMessage msgBeforePull = fragment.adapter.getMessageAt(0);
      // If the first pulled message has a lower sequence than the current first item, say 40
      // against 50, the scroll fires and the method returns. Every other case, including an empty
      // page or adapter, reaches the same scroll below, so it fires once per update.
      if (msgPulled != null && msgBeforePull != null && msgPulled.getSeq() < msgBeforePull.getSeq()) {
        MessageCoreFragment.triggerScrollToBottom(fragment);
        return;
      }
    }
    MessageCoreFragment.triggerScrollToBottom(fragment);
  }
}
