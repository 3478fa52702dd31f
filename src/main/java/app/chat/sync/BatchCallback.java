package app.chat.sync;

import e.b.D;

import java.util.List;

/**
 * Delivers one batch of conversations along with the offset and count used for paging.
 */
public interface BatchCallback {
  @D
  void onBatch(List<Conversation> conversations, String offset, int count);
}
