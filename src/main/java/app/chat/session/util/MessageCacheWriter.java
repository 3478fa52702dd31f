package app.chat.session.util;

import com.kwai.chat.components.mylogger.MyLog;

import java.util.List;

/**
 * Records the state of a message cache after its pending (gap-free) list was rebuilt.
 * The cache keeps the messages itself; this writes the cursor, size and limits to the IM log.
 */
public final class MessageCacheWriter {

  public static final String TAG = "MessageCache";

  private MessageCacheWriter() {}

  public static void write(long cursor, List<?> pendingMessages, long seqLimit, boolean flush) {
    MyLog.d(TAG, "pending=" + (pendingMessages == null ? 0 : pendingMessages.size())
        + ", cursor=" + cursor + ", seqLimit=" + seqLimit + ", flush=" + flush);
  }
}
