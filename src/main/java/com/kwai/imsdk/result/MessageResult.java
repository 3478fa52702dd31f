/*
 * Wraps one chat message in a Result constructed with Result.SUCCESS.
 */
package com.kwai.imsdk.result;

import app.message.model.ChatMessage;

public class MessageResult extends Result {

  public ChatMessage mMsg;

  public MessageResult(ChatMessage msg) {
    super(Result.SUCCESS);
    mMsg = msg;
  }
}
