/*
 * Receives a stream channel together with an event, and separately an array of names.
 */
package app.chat.sync;

import app.proto.stream.StreamMessages;

public interface ChannelEventListener {
  void onResult(StreamMessages.Channel2 channel, StreamMessages.Event event);

  void onNames(String[] names);
}
