/*
 * Background write that marks one message as read. insertOrReplace keeps repeated writes for the
 * same id to a single row, and the session is taken from the cache at the moment the task runs.
 */
package chat.audioread.db;

import common.client.app.business.chat.db.AudioMsgRead;

public class InsertReadTask implements Runnable {
  public final AudioReadCache cache;
  
  public final String msgId;
  
  public InsertReadTask(AudioReadCache cache, String msgId) {
    this.cache = cache;
    this.msgId = msgId;
  }
  
  @Override
  public void run() {
    AudioReadCache.getDaoSession(this.cache).getAudioMsgReadDao().insertOrReplace(new AudioMsgRead(this.msgId));
  }
}
