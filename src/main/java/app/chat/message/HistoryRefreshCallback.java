/*
 * Completes a pull-to-refresh started by PullRefreshListener, reaching the fragment through that
 * listener's package-private field.
 */
package app.chat.message;

import app.chat.sync.LoadCallback;
import app.message.model.ChatMessage;
import app.CollectionUtils;

import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;

import java.util.List;

public class HistoryRefreshCallback implements LoadCallback {
  private final PullRefreshListener pullListener;

  public HistoryRefreshCallback(PullRefreshListener pullListener) {
    this.pullListener = pullListener;
  }

  @Override
  public void onSuccess(boolean hasMore, List<ChatMessage> messages) {
    // The spinner is stopped on success and on error alike, so a finished load does not leave it
    // running; the null check covers a refresh layout that is already gone.
    if (pullListener.fragment.refreshLayout != null) {
      pullListener.fragment.refreshLayout.setRefreshing(false);
    }
    // Scrolls only when the load returned messages; a null or empty page leaves the position
    // unchanged.
    if (!CollectionUtils.isEmpty(messages)) {
      MessageCoreFragment.triggerScrollToBottom(pullListener.fragment);
    }
  }

  @Override
  public void onError(int errCode, String reason) {
    if (pullListener.fragment.refreshLayout != null) {
      pullListener.fragment.refreshLayout.setRefreshing(false);
    }
  }
}
