/*
 * Builds the queue from downloaded items and, as a side effect, refreshes the player's looping
 * from the stored subscription record. The two lookups are independent: the play-order
 * subscription is started and never joined with the returned download stream. That stream maps
 * entities to tasks on the main scheduler.
 */
package app.feed.order;

import android.annotation.SuppressLint;

import com.kuaishou.athena.KwaiApp;

import app.audio.order.OrderAudioDataHelper;
import app.audio.player.AudioTask;
import app.download.task.DownloadManager;
import app.main.AppPrefs;
import app.emotion.thread.Schedulers;

import java.util.List;

import io.reactivex.Observable;

/**
 * 同步订阅
 */
public class SyncOrderSource implements OrderSource {
    @SuppressLint("RxJavaEmptyErrorConsumer")
    @Override
    public Observable<List<AudioTask>> loadItems() {
        //播放顺序变更
        OrderAudioDataHelper.findEntity(KwaiApp.ME.userId, AppPrefs.getCurrentOrderPlayPassBack())
                .observeOn(Schedulers.MAIN)
                .subscribe(new PlayOrderSubscriber(this));

        return DownloadManager.loadAllEntities()
                .observeOn(Schedulers.MAIN)
                .map(new OrderItemConverter(this));
    }
}
