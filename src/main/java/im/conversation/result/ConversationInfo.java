/*
 * Holds conversation fields for a database update and converts them to ContentValues. unreadCount,
 * updatedTime, priority, accountType and mute start at a sentinel and are written only once they
 * hold another value, and reminders are written only when non-null. receive_status and mark_unread
 * are always written. timestamp, lastMessage and cursor are held but never written by
 * toContentValues.
 */
package im.conversation.result;

import android.content.ContentValues;

import app.chat.session.util.SessionSync;
import app.message.model.ChatMessage;

import app.im.model.Reminder;

import java.util.List;

public class ConversationInfo {
  public List<Reminder> reminders;
  /**
   * Passing the sentinel to a setter leaves the field unwritten, exactly as if it had never been
   * set.
   */
  public int unreadCount = -2147389650;
  public long timestamp;
  public long updatedTime = -2147389650L;
  public int priority = -2147389650;
  public int accountType = -2147389650;
  public ChatMessage lastMessage;
  public int mute = -2147389650;
  public String cursor;
  public int receiveStatus;
  public boolean markUnread = false;

  public void setUnreadCount(int unreadCount) {
    this.unreadCount = unreadCount;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public void setAccountType(int accountType) {
    this.accountType = accountType;
  }

  public int getUnreadCount() {
    return unreadCount;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public int getPriority() {
    return priority;
  }

  public void setLastMessage(ChatMessage lastMessage) {
    this.lastMessage = lastMessage;
  }

  public ChatMessage getLastMessage() {
    return lastMessage;
  }

  public void setUpdatedTime(long updatedTime) {
    this.updatedTime = updatedTime;
  }

  public long getUpdatedTime() {
    return updatedTime;
  }

  /**
   * Stored as 1 for true and 0 for false, which is the form written to the mute column.
   */
  public void setMute(boolean mute) {
    this.mute = mute ? 1 : 0;
  }

  public int getMute() {
    return mute;
  }

  public void setCursor(String cursor) {
    this.cursor = cursor;
  }

  public String getCursor() {
    return cursor;
  }

  public void setReminders(List<Reminder> reminders) {
    this.reminders = reminders;
  }

  public List<Reminder> getReminder() {
    return reminders;
  }

  public void setMarkUnread(boolean markUnread) {
    this.markUnread = markUnread;
  }

  public boolean isMarkUnread() {
    return markUnread;
  }

  public ContentValues toContentValues() {
    ContentValues cv = new ContentValues(7);
    // -2147389650 表示未设置，不写入
    if (unreadCount != -2147389650) {
      cv.put("unreadCount", unreadCount);
    }
    if (updatedTime != -2147389650L) {
      cv.put("updatedTime", updatedTime);
    }
    if (priority != -2147389650) {
      cv.put("priority", priority);
    }
    if (accountType != -2147389650) {
      cv.put("accountType", accountType);
    }
    if (reminders != null) {
      // Reminders are stored as the JSON array text that SessionSync builds from the list.
      cv.put("reminder", SessionSync.sessionsToJsonArray(reminders));
    }
    if (mute != -2147389650) {
      cv.put("mute", mute);
    }

    // Written unconditionally, so values built from a fresh object put receive_status 0 and
    // mark_unread false.
    cv.put("receive_status", receiveStatus);
    cv.put("mark_unread", markUnread);

    return cv;
  }

  public  int getReceiveStatus() {
    return this.receiveStatus;
  }

  public void setReceiveStatus(int status) {
    this.receiveStatus = status;
  }

  public int getAccountType() {
    return accountType;
  }
}
