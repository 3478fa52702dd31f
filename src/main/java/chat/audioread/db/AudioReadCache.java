/*
 * Keeps the read state of audio messages in a per-account greenDAO database, with an in-memory map
 * in front. markLoading marks a message as read in memory at once and writes it on the async
 * scheduler. queryLoaded answers from the map, or else loads from the database in the background
 * and caches the answer. An account change event reopens the database for the new account and
 * empties the map.
 */
package chat.audioread.db;

import com.kuaishou.athena.KwaiApp;

import app.emotion.thread.Schedulers;
import app.core.main.event.model.AccountChangedEvent;
import app.util2.EventBusUtils;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// Remembers which audio messages were read, backed by a database per logged-in user.
public class AudioReadCache {
  /**
   * Maps msgId to a read flag: true once the message is read or found in the database, false once
   * a lookup found nothing. An absent key means the state is not yet known.
   */
  public HashMap<String, Boolean> loadedKeys = new HashMap<String, Boolean>();
  
  public AudioReadDaoSession mDaoSession;
  
  public static AudioReadCache sInstance;
  
  public AudioReadCache() {
    EventBusUtils.register(this);
    init();
  }
  
  public static AudioReadDaoSession getDaoSession(AudioReadCache cache) {
    return cache.mDaoSession;
  }
  
  public static void ignoreError(Throwable throwable) throws Exception {}
  
  public static AudioReadCache getInstance() {
    if (sInstance == null)
      synchronized (AudioReadCache.class) {
        if (sInstance == null)
          sInstance = new AudioReadCache(); 
      }  
    return sInstance;
  }
  
  private void init() {
    String dbName;
    if (KwaiApp.ME.isLogin()) {
      // Example: a logged-in user with id 42 gets audio_msg_read_42.db; when logged out, one
      // shared file is used.
      StringBuilder stringBuilder = new StringBuilder("audio_msg_read_");
      stringBuilder.append(KwaiApp.ME.getId());
      stringBuilder.append(".db");
      dbName = stringBuilder.toString();
    } else {
      dbName = "audio_msg_read.db";
    } 
    this.mDaoSession = new AudioReadDaoMaster((new AudioReadOpenHelper(KwaiApp.theApp, dbName, null)).getWritableDatabase()).newSession();
    // Cleared so flags from the previous account's database are not reused.
    this.loadedKeys.clear();
  }
  
  public void markLoading(String msgId) {
    // Repeat calls for a message already flagged read do nothing, so it is written at most once
    // while the map holds it.
    if (!this.loadedKeys.containsKey(msgId) || !this.loadedKeys.get(msgId).booleanValue()) {
      this.loadedKeys.put(msgId, true);
      Schedulers.ASYNC.scheduleDirect(new InsertReadTask(this, msgId));
    } 
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(AccountChangedEvent event) {
    init();
  }
  
  public Disposable queryLoaded(String msgId, Callback callback) {
    // A known answer is delivered synchronously and null is returned, so callers must handle a
    // null Disposable.
    if (this.loadedKeys.containsKey(msgId)) {
      if (callback != null)
        callback.onLoaded(this.loadedKeys.get(msgId).booleanValue()); 
      return null;
    } 
    // Loads on the async scheduler and delivers on the main scheduler. Load errors go to
    // IgnoreErrorConsumer, so the callback is not called in that case.
    return Observable.fromCallable(new LoadReadTask(this, msgId)).subscribeOn(Schedulers.ASYNC).observeOn(Schedulers.MAIN).subscribe(optional -> {
          if (callback != null)
            if (optional.isPresent()) {
              this.loadedKeys.put(msgId, true);
              callback.onLoaded(true);
            } else {
              this.loadedKeys.put(msgId, false);
              callback.onLoaded(false);
            }  
        }, IgnoreErrorConsumer.INSTANCE);
  }
  
  public static interface Callback {
    void onLoaded(boolean read);
  }
}
