package app.chat.sync;

/**
 * Unread state of the session list of one sub-business, as answered to
 * ConversationSession.getSessionInfo(lastId): the total unread count and the id it was read up to.
 */
public class UnreadSummary {

  public final int unreadCount;
  public final int lastId;

  public UnreadSummary(int unreadCount, int lastId) {
    this.unreadCount = unreadCount;
    this.lastId = lastId;
  }

  public int getUnreadCount() {
    return unreadCount;
  }

  public int getLastId() {
    return lastId;
  }
}
