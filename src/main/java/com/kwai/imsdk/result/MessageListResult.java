/*
 * Wraps a list of chat messages in a Result constructed with Result.SUCCESS.
 */
package com.kwai.imsdk.result;

import app.message.model.ChatMessage;

import java.util.List;

public class MessageListResult extends Result {

  public List<ChatMessage> mList;

  public MessageListResult(List<ChatMessage> list) {
    super(Result.SUCCESS);
    mList = list;
  }

  public List<ChatMessage> getList() {
    return mList;
  }
}
