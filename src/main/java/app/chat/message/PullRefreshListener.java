/*
 * Starts a pull-to-refresh load of up to 20 history messages for the fragment's conversation and
 * hands completion to a HistoryRefreshCallback built around this listener.
 */
package app.chat.message;

import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;
import com.kuaishou.athena.widget.refresh.RefreshLayout;

import app.chat.sync.KwaiIMManager;

public class PullRefreshListener implements RefreshLayout.OnRefreshListener {
  final MessageCoreFragment fragment;

  public PullRefreshListener(MessageCoreFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    // The anchor is the adapter's last item, index 9 when it holds 10, or null when it is empty;
    // fragment.adapter must be non-null at this point.
    KwaiIMManager.getInstance()
        .loadHistoryLatest(fragment.conversation, fragment.adapter.isEmpty() ? null
            : fragment.adapter.getMessageAt(fragment.adapter.getItemCount() - 1),
            20, true, new HistoryRefreshCallback(this));
  }
}
