/*
 * Background lookup of one message's read row by id. The result is wrapped in Optional because
 * RxJava 2 does not let a Callable emit null; absent means the message was never marked read.
 */
package chat.audioread.db;

import common.client.app.business.chat.db.AudioMsgRead;
import com.google.common.base.Optional;

import java.util.concurrent.Callable;

public class LoadReadTask implements Callable<Optional<AudioMsgRead>> {
  public final AudioReadCache cache;
  
  public final String msgId;
  
  public LoadReadTask(AudioReadCache cache, String msgId) {
    this.cache = cache;
    this.msgId = msgId;
  }
  
  @Override
  public Optional<AudioMsgRead> call() throws Exception {
    return Optional.fromNullable(AudioReadCache.getDaoSession(this.cache).getAudioMsgReadDao().load(this.msgId));
  }
}
