/*
 * Turns send events from the IM layer into fragment updates. A completed send caches the first
 * image of an image message and then tells the fragment. Progress keeps the list pinned to the
 * bottom. A failure scrolls the list and shows an upload error.
 */
package app.chat.message;

import android.text.TextUtils;

import com.kuaishou.athena.business.chat.ui.MessageCoreFragment;

import app.chat.sync.MessageListenerAdapter;
import app.image.display.ErrorToastHelper;
import app.im.dispatch.BaseMessage;
import app.message.model.ChatMessage;
import app.message.model.ImageMessage;
import app.log2.SpaceShipLog;
import app.thread.ThreadPool;

import java.util.List;

public class MessageSendCallback extends MessageListenerAdapter {
  private final MessageCoreFragment fragment;

  public MessageSendCallback(MessageCoreFragment fragment) {
    super();
    this.fragment = fragment;
  }

  /** The message was sent (MessageListenerAdapter's change callback). */
  @Override
  public void onMessageDeleted(ChatMessage message) {
    SpaceShipLog.d("MessageCoreFragment", "onSendSuccess");
    // Only image messages whose first display URL is non-empty are cached; the copy is submitted
    // to the thread pool under the message's cache key, so it runs off the calling thread.
    if (message instanceof ImageMessage) {
      List<String> urlList = ((ImageMessage) message).getUrlsForDisplay();
      if (urlList != null && urlList.size() > 0) {
        if (!TextUtils.isEmpty(urlList.get(0))) {
          ThreadPool.submit(() -> MessageCoreFragment.cacheFileAsMediaFor(fragment, urlList.get(0),
              ((ImageMessage) message).getCacheKey()));
        }
      }
    }
    fragment.onMessageSent(message);
  }

  @Override
  public void onProgress(BaseMessage message, float progress) {
    // A progress of exactly 0 turns auto-scroll back on even if the user had scrolled away; every
    // report, 0 or not, then scrolls to the bottom.
    if (progress == 0) {
      fragment.autoScrollEnabled = true;
    }

    MessageCoreFragment.triggerScrollToBottom(fragment);
  }

  @Override
  public void onMessageFailed(ChatMessage message, int errCode, final String errMsg) {
    SpaceShipLog.d("MessageCoreFragment","onSendFailed errCode " + errCode + "  errMsg " + errMsg );
    MessageCoreFragment.triggerScrollToBottom(fragment);
    // The error toast needs the message's target, so a null message gets only the log and the
    // scroll.
    if (message != null) {
      ErrorToastHelper.showUploadError(fragment.getActivity(), message.getTarget(), errCode, errMsg);
    }
  }
}
