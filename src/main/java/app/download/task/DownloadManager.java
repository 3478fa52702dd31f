/*
 * Static gateway to the audio download table. Each query or write goes through the AppDatabase DAO
 * and is subscribed on Schedulers.ASYNC, so callers choose where results are observed, as
 * DownloadTaskListener does with Schedulers.MAIN. It also maps field by field between
 * AudioDownloadEntity and PlayInfoEntity. No state is kept here, and every call fetches the
 * database instance anew.
 */
package app.download.task;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.db.AppDatabase;

import app.db.migration.entity.AudioDownloadEntity;
import app.db.migration.entity.PlayInfoEntity;
import app.log2.SpaceShipLog;
import app.logging.LogManager;
import app.emotion.thread.Schedulers;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

public class DownloadManager {

    public static Observable<List<AudioDownloadEntity>> loadAllEntities() {
        return AppDatabase.getInstance(KwaiApp.theApp).audioDownloadDao()
                .getAll()
                .toObservable()
                .subscribeOn(Schedulers.ASYNC);
    }

    /**
     * Flowable counterpart, backed by getAllAudioDownloadsFlow rather than getAll.
     */
    public static Flowable<List<AudioDownloadEntity>> loadAllEntitiesFlowable() {
        return AppDatabase.getInstance(KwaiApp.theApp).audioDownloadDao()
                .getAllAudioDownloadsFlow()
                .subscribeOn(Schedulers.ASYNC);
    }

    public static Single<Integer> countEntities() {
        return AppDatabase.getInstance(KwaiApp.theApp).audioDownloadDao()
                .getCount()
                .subscribeOn(Schedulers.ASYNC);
    }

    /**
     * Copies the shared fields one to one. The entity's podcast field feeds
     * PlayInfoEntity.podcaster, the only pair whose names differ.
     */
    public static PlayInfoEntity convertToTask(AudioDownloadEntity requestTask) {
        PlayInfoEntity task = new PlayInfoEntity();
        task.fileSize = requestTask.fileSize;
        task.icon = requestTask.icon;
        task.itemId = requestTask.itemId;
        task.passbackParam = requestTask.passbackParam;
        task.podcaster = requestTask.podcast;
        task.title = requestTask.title;
        task.beginningTs = requestTask.beginningTs;
        task.curDuration = requestTask.curDuration;
        task.duration = requestTask.duration;
        task.privy = requestTask.privy;
        task.rank = requestTask.rank;
        task.isComplete = requestTask.isComplete;
        task.url = requestTask.url;
        return task;
    }

    public static Single<Integer> clearAll(){
        return AppDatabase.getInstance(KwaiApp.theApp).audioDownloadDao()
                .deleteAll()
                .subscribeOn(Schedulers.ASYNC);
    }

    /**
     * The size is logged when this method is called, not when the returned Completable runs; the
     * write itself goes through insertAudioDownload.
     */
    public static  Completable updateEntity(AudioDownloadEntity info) {
        LogManager.log(2, "updateDownload  size: " + info.fileSize, "database", new Object[0]);
        return AppDatabase.getInstance(KwaiApp.theApp).audioDownloadDao()
                .insertAudioDownload(info)
                .subscribeOn(Schedulers.ASYNC);
    }

    /**
     * Deletes rows by item id and emits an Integer, the shape DeleteItemConsumer accepts.
     */
    public static Single<Integer> deleteByItemId(String s) {
        return AppDatabase.getInstance(KwaiApp.theApp).audioDownloadDao()
                .delete(s)
                .subscribeOn(Schedulers.ASYNC);
    }

    /**
     * Both log calls run at call time, before any subscription. The list is copied into an array
     * for insertAudioDownloads, so an empty list logs size 0 and passes an empty array.
     */
    public static Single<List<Long>> insertEntities(List<AudioDownloadEntity> tasks) {
        SpaceShipLog.e("database","insertDownloadList  size: " + tasks.size());
        LogManager.log(2, "insertDownloadList  size: " + tasks.size(), "database", new Object[0]);
        return AppDatabase.getInstance(KwaiApp.theApp).audioDownloadDao()
                .insertAudioDownloads(tasks.toArray(new AudioDownloadEntity[0]))
                .subscribeOn(Schedulers.ASYNC);
    }

    /**
     * Maps in the reverse direction of convertToTask, sending podcaster back to podcast, and also
     * carries timeStamp across.
     */
    public static AudioDownloadEntity convertToEntity(PlayInfoEntity requestTask) {
        AudioDownloadEntity task = new AudioDownloadEntity();
        task.fileSize = requestTask.fileSize;
        task.icon = requestTask.icon;
        task.itemId = requestTask.itemId;
        task.passbackParam = requestTask.passbackParam;
        task.podcast = requestTask.podcaster;
        task.title = requestTask.title;
        task.beginningTs = requestTask.beginningTs;
        task.curDuration = requestTask.curDuration;
        task.duration = requestTask.duration;
        task.privy = requestTask.privy;
        task.rank = requestTask.rank;
        task.isComplete = requestTask.isComplete;
        task.url = requestTask.url;
        task.timeStamp = requestTask.timeStamp;
        return task;
    }
}
