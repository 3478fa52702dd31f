/*
 * Dispatcher that builds a new MediaUtils for each requested subBiz.
 */
package app.im.dispatch;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class ConversationDispatcher extends BizDispatcher<MediaUtils> {

  @Override
  public MediaUtils create(String subBiz) {
    return new MediaUtils(subBiz);
  }
}
