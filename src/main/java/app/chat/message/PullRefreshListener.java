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
    KwaiIMManager.getInstance()
        .loadHistoryLatest(fragment.conversation, fragment.messageAdapter.isEmpty() ? null
            : fragment.messageAdapter.getMessageAt(fragment.messageAdapter.getItemCount() - 1),
            20, true, new HistoryRefreshCallback(this));
  }
}
