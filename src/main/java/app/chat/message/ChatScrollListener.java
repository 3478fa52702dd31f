/*
 * Keeps the fragment's scroll state in step with the message list: each scroll records the first
 * visible position and derives auto-scroll from it, and a user drag closes the input panel.
 */
package app.chat.message;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;

public class ChatScrollListener extends RecyclerView.OnScrollListener {

  private final MessageCoreFragment fragment;

  public ChatScrollListener(MessageCoreFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    fragment.unreadScrollIndex = fragment.layoutManager.findFirstVisibleItemPosition();
    // Auto-scroll stays on only while position 0 is the first visible item; scrolling until
    // position 3 leads turns it off, and returning to 0 turns it back on.
    fragment.autoScrollEnabled = fragment.unreadScrollIndex == 0;
    fragment.onListScrolled(recyclerView, dx, dy);
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // Only a finger drag closes the panel; flinging or settling leaves it as it is.
    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
      MessageCoreFragment.getPanelManager(fragment).hidePanel(false);
    }
  }
}
