/*
 * Runnable that publishes its stored message event to KwaiChatManager.EVENT_SUBJECT through onNext
 * when run.
 */
package app.im.dispatch;

import com.kwai.imsdk.internal.KwaiChatManager;

/**
 * 事件发射器
 */
public final class ChatEventPoster implements Runnable {
  private final KwaiChatManager.MessageEvent event;

  public ChatEventPoster(KwaiChatManager.MessageEvent event) {
    this.event = event;
  }

  @Override
  public final void run() {
    KwaiChatManager.EVENT_SUBJECT.onNext(event);
  }
}
