/*
 * Reports conversations that were added or updated, each batch tagged with an integer type.
 */
package app.chat.sync;

import java.util.List;

public interface ListCallback {
  void onAdded(int type, List<Conversation> conversations);

  void onUpdated(int type, List<Conversation> conversations);
}
