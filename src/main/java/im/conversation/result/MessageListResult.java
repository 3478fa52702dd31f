/*
 * Pairs a ResultCode value with the message list it produced.
 */
package im.conversation.result;

import app.message.model.ChatMessage;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class MessageListResult {
  public final List<ChatMessage> resultMessage;
  public final int resultCode;

  public MessageListResult(@ResultCode int resultCode, @NonNull List<ChatMessage> messages) {
    resultMessage = messages;
    this.resultCode = resultCode;
  }

  /**
   * Source-only retention: the annotation marks allowed int codes for tooling and is absent at run
   * time.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ResultCode {
    int ERROR = -1;
    int SUCCESS = 0;
    int EMPTY = 1;
  }

  @NonNull
  public List<ChatMessage> getResultMessages() {
    return resultMessage;
  }

  /**
   *
   * @return 有消息返回true，否则返回false
   */
  public boolean hasMessages() {
    // An EMPTY code gives false even with messages present, while ERROR with a non-empty list
    // gives true.
    return resultCode != ResultCode.EMPTY && resultMessage != null && resultMessage.size() > 0;
  }

  public int getResultCode() {
    return resultCode;
  }
}
