/*
 * Delivers one batch of conversations with its paging offset and count, on the main thread.
 */
package app.chat.sync;

import androidx.annotation.MainThread;

import java.util.List;

public interface BatchCallback {
  @MainThread
  void onBatch(List<Conversation> conversations, String offset, int count);
}
