/*
 * Turns item and preview callbacks from the message list into actions on the hosting
 * MessageCoreFragment, reaching its adapter, listener, panel manager and handler through static
 * accessors. Preview requests go to the fragment's listener along with the adapter's current list,
 * or null when there is no adapter. A video message opens the full-screen player. A long press
 * appends and sends the message, and a tap opens the message menu.
 */
package app.chat.message;

import android.graphics.Rect;

import app.chat.message.callback.PhotoItemListener;
import app.chat.sync.KwaiIMManager;
import app.message.model.ChatMessage;
import app.message.model.VideoMessage;
import app.video.preview.VideoPlayParams;
import app.video.preview.VideoSource;

import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;
import com.kuaishou.athena.video.VideoPlayActivity;

public class ChatMessageActions implements PhotoItemListener {
  private final MessageCoreFragment fragment;

  public ChatMessageActions(MessageCoreFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * When a preview closes, the list jumps back to the latest message.
   */
  @Override public void onPreviewClosed() {
    fragment.scrollToLatest();
  }

  @Override public void showPreview(ChatMessage msg, Rect bounds) {
    // The listener is looked up twice; when it is null the request is dropped silently.
    if (MessageCoreFragment.getListener(fragment) != null) {
      MessageCoreFragment.getListener(fragment).showPreview(fragment.adapter == null ? null : fragment.adapter.getList(), msg, bounds);
    }
  }

  /**
   * Callers must pass a VideoMessage: any other ChatMessage makes the first cast throw
   * ClassCastException before the player starts. The cover, size and video URI are copied from the
   * message into the play parameters.
   */
  @Override public void hidePreview(ChatMessage msg, Rect bounds) {
    VideoPlayParams params = new VideoPlayParams();
    VideoSource source = new VideoSource();
    source.message = (VideoMessage) msg;
    source.coverUri = ((VideoMessage) msg).getCoverUri();
    params.videoSource = source;
    params.mVideoHeight = ((VideoMessage) msg).getHeight();
    params.mVideoWidth = ((VideoMessage) msg).getWidth();
    params.videoUri = ((VideoMessage) msg).getVideoUri();
    VideoPlayActivity.start(fragment.getActivity(), params);
  }

  /**
   * A tap with bounds goes to the listener's hidePreview, not showPreview, with the same list and
   * bounds.
   */
  @Override public void onItemTapWithBounds(ChatMessage msg, Rect bounds) {
    if (MessageCoreFragment.getListener(fragment) != null) {
      MessageCoreFragment.getListener(fragment).hidePreview(fragment.adapter == null ? null : fragment.adapter.getList(), msg, bounds);
    }
  }

  /**
   * The message is put in the visible list first and then handed to the IM manager with the
   * fragment's send callback, so send progress and failure update an item that is already on
   * screen.
   */
  @Override public void onItemLongPress(ChatMessage msg) {
    fragment.addMessageToList(msg);
    KwaiIMManager.getInstance()
        .sendMessageWithCallback(msg, MessageCoreFragment.getSendCallback(fragment));
  }

  @Override public void onItemTap(ChatMessage msg) {
    // If the input panel is open it is closed first, and the menu is posted on the fragment's
    // handler with a 50 ms delay; otherwise the menu shows at once.
    if (MessageCoreFragment.getPanelManager(fragment) != null && MessageCoreFragment.getPanelManager(fragment).isPanelShown()) {
      MessageCoreFragment.getPanelManager(fragment).hidePanel(false);
      // Give the panel time to close before showing the menu
      MessageCoreFragment.getHandler(fragment).postDelayed(() -> MessageCoreFragment.showMessageMenuFor(fragment, msg), 50);
    } else {
      MessageCoreFragment.showMessageMenuFor(fragment, msg);
    }
  }
}
