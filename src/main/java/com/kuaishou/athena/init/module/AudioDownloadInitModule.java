/*
 * Resumes pending audio downloads in the main process at app creation: it loads every stored
 * download entity, keeps those that are neither downloaded nor already running, and starts them as
 * one batch if the network check allows. Load errors are only logged. syncAudioDownloads is public
 * and static, so it can be called outside startup too.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;
import android.util.Log;

import app.functional.BiCallback;
import app.CollectionUtils;
import app.db.migration.entity.AudioDownloadEntity;
import app.download.task.DownloadManager;
import app.download.task.AudioDownloadManager;
import app.init.InitTask;
import app.logging.LogManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 音频 下载
 * */
public class AudioDownloadInitModule extends InitTask {

    public static void syncAudioDownloads() {
        DownloadManager.loadAllEntities()
            .subscribe(new Consumer<List<AudioDownloadEntity>>() {
                @Override
                public void accept(List<AudioDownloadEntity> list) throws Exception {
                    // A null or empty list ends the sync with nothing started.
                    if (!CollectionUtils.isEmpty(list)) {
                        List<AudioDownloadEntity> willDownList = new ArrayList<>();
                        for (AudioDownloadEntity item : list) {
                            // Skipping running tasks avoids a second task for the same itemId; for
                            // example, of three entities where one is finished and one is running,
                            // only the third is queued.
                            if (!AudioDownloadManager.getInstance().isDownloaded(item)
                                    && !AudioDownloadManager.getInstance().isTaskRunning(item.itemId)) {
                                willDownList.add(item);
                            }
                        }
                        if (!CollectionUtils.isEmpty(willDownList)
                                && AudioDownloadManager.getInstance().checkNetworkAndConfirm((BiCallback) null)) {
                            AudioDownloadManager.getInstance().startDownloads(willDownList);
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogManager.log(16, Log.getStackTraceString(throwable), "AudioDownloadInitModule", new Object[0]);

                }
            });
    }

    @Override
    public void onAppCreated(Application application) {
        // 继续下载（Audio）
        if (!isMainProcess()) {
            return;
        }
        syncAudioDownloads();
    }

}
