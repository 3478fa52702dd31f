/*
 * Keeps one process-wide manager of audio downloads, where each item id maps to at most one
 * ExportTask writing into audioDir under a file named by that id, and downloadItems mirrors the
 * persisted download table. startDownloads skips complete items, resumes tasks already in taskMap
 * and submits the rest. submitDownloadTask picks one line of a newline-separated URL through
 * indexMap, persists the entity, attaches listeners and starts the task, and handleEntity
 * resubmits with the next line. Network events from EventBus pause or resume every task. A removal
 * event deletes the database row before the file, task and list entry.
 */
package app.download.task;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.utils.ToastUtil;
import com.kwai.video.ksvodplayerkit.downloader.BaseDownloadTask;
import com.kwai.video.ksvodplayerkit.downloader.DownloaderUtils;

import app.CollectionUtils;
import app.db.migration.entity.AudioDownloadEntity;
import app.download.event.DownloadEvents;
import app.download.event.DownloadEvents.DownloadRemovedEvent;
import org.greenrobot.eventbus.EventBus;
import app.functional.BiCallback;
import app.io.FileCopier;
import app.log2.SpaceShipLog;
import app.log3.ShowLogger;
import app.log3.TaskEvent;
import app.logging.LogManager;
import app.main.AppPrefs;
import app.emotion.thread.Schedulers;
import app.util.NetworkMonitor;
import app.util2.DialogHelper;
import app.util2.EventBusUtils;
import app.util2.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioDownloadManager {
    public static final String TAG = "p";
    /**
     * Registered UI listeners; the per-task listener loops over this set for each event, and
     * clearAllDownloads empties it, so listeners must add themselves again afterwards.
     */
    public Set<DownloadCallback> callbacks = new HashSet<>();
    /**
     * Keyed by item id; an entry exists from submission until deleteFile, cancelTask or
     * clearAllDownloads removes it, and isTaskRunning and isDownloadingOrDownloaded treat its
     * presence as a live task.
     */
    public Map<String, ExportTask> taskMap = new ConcurrentHashMap<>(); //元素为BaseDownloadTask
    /**
     * Holds the zero-based line of item.url last submitted; for a three-line url it goes 0, 1, 2
     * and is removed once no line is left.
     */
    public Map<String, Integer> indexMap = new ConcurrentHashMap<>(); //记录item多个url的轮询下标
    /**
     * Read for stored sizes by isDownloaded and getTotalSize, and shrunk by onDeleteItemEvent.
     */
    public List<AudioDownloadEntity> downloadItems = new ArrayList<>();
    public final File audioDir = KwaiApp.AUDIO_DIR;
    /**
     * Bound to the main looper, so anything posted through getHandler runs on the UI thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public AudioDownloadManager() {
        // Registered before anything else so the network and removal handlers below receive events
        // for the life of the singleton.
        EventBusUtils.register(this);
        //初始化加载数据库下载成功的缓存
        // Observes the table, so a download written or deleted replaces the list again. It is
        // set on the main thread; until the first load, isDownloaded and getTotalSize see an
        // empty list.
        DownloadManager.loadAllEntitiesFlowable()
                .observeOn(Schedulers.MAIN)
                .subscribe(new DownloadListConsumer(this), throwable -> {
                            // On a load error the list is emptied, so isDownloaded falls back to
                            // each item's own fileSize and getTotalSize returns 0.
                            downloadItems = new ArrayList<>();
                        }
                );
    }

    public static AudioDownloadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder on the first getInstance call, once and thread-safely, which
     * is when event registration and the database load start.
     */
    private static final class SingletonHolder {
        public static final AudioDownloadManager INSTANCE = new AudioDownloadManager();
    }

    public void clearAllDownloads() {
        // Cancelling comes before clearing because cancelAll walks taskMap; database rows and
        // downloadItems stay as they are, and only the files inside audioDir are deleted.
        cancelAll();
        taskMap.clear();
        indexMap.clear();
        callbacks.clear();
        FileUtil.deleteContents(audioDir);
    }

    public void removeCallback(DownloadCallback callback) {
        if (callback != null) {
            callbacks.remove(callback);
        }
    }

    /**
     * Null is ignored, and adding the same callback twice keeps one entry since this is a set.
     */
    public void addCallback(DownloadCallback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    private void pauseAll() {
        // Tasks stay in the map so resumeAll can continue them; one DOWNLOAD_STATUS pause event is
        // sent per task.
        for (ExportTask task : taskMap.values()) {
            task.pause();
            Bundle bundle = new Bundle();
            bundle.putString("item_id", task.getTaskId());
            bundle.putString("action", "pause");
            TaskEvent.sendTaskWithType("DOWNLOAD_STATUS", bundle, 3);
        }
    }

    public void resumeAll() {
        // One DOWNLOAD_STATUS resume event is sent per task in taskMap, whether or not it was
        // paused.
        for (ExportTask task : taskMap.values()) {
            task.resume();
            Bundle bundle = new Bundle();
            bundle.putString("item_id", task.getTaskId());
            bundle.putString("action", "resume");
            TaskEvent.sendTaskWithType("DOWNLOAD_STATUS", bundle, 3);
        }
    }

    public void cancelAll() {
        // Entries are not removed; callers that need the map empty clear it themselves, as
        // clearAllDownloads does.
        for (ExportTask task : taskMap.values()) {
            task.cancel();
        }
    }

    private void cancelTask(String itemId) {
        if (taskMap.size() > 0) {
            // Removing through the entry iterator is allowed on a ConcurrentHashMap, so the
            // cancelled task leaves the map in the same pass.
            Iterator<Map.Entry<String, ExportTask>> ite = taskMap.entrySet().iterator();
            while (ite.hasNext()) {
                Map.Entry<String, ExportTask> entry = ite.next();
                if (TextUtils.equals(itemId, entry.getKey())) {
                    entry.getValue().cancel();
                    SpaceShipLog.e(TAG, "cancelTask :   " + itemId);
                    ite.remove();
                }
            }
        }
    }

    public void deleteAudioDir() {
        // Same external folder that isDownloadedOnSdcard moves finished files out of.
        File kwai = new File("/mnt/sdcard/" + KwaiApp.NAME + "/.audio");
        FileCopier.deleteQuietly(kwai);
    }

    public void deleteFile(String itemId) {
        // The running task and the URL index are dropped before the file is deleted, so a later
        // submitDownloadTask starts with no partial file; a missing file is only logged.
        File toDelete = new File(getFilePath(itemId));
        cancelTask(itemId);
        indexMap.remove(itemId);
        taskMap.remove(itemId);
        if (toDelete.exists()) {
            if (!FileUtil.deleteFileSafely(toDelete))
                SpaceShipLog.e(TAG, "deleteFile  result is false :   " + itemId);
            else
                SpaceShipLog.e(TAG, "deleteFile  success :   " + itemId + "   exist ?? " + toDelete.exists());
        } else {
            SpaceShipLog.e(TAG, "deleteFile  failed not exist :   " + itemId);
        }
    }

    private boolean submitDownloadTask(AudioDownloadEntity item, boolean nameWithoutTimeStamp) {
        // Returns false for a null item, an empty id or url, when no URL line is left, or when the
        // chosen URL still holds a newline; otherwise it replaces any old task and file, persists
        // the entity and starts a new ExportTask.
        if (item == null || TextUtils.isEmpty(item.itemId) || TextUtils.isEmpty(item.url)) {
            return false;
        }
        SpaceShipLog.d(TAG, "submitDownloadTask  itemid:  " + item.itemId + "    url   " + item.url);
        String url = item.url;
        // Stays 0 unless an earlier submission recorded an index for this id.
        int index = 0;
        try {
            String[] urlArray = url.split("\n");
            if (urlArray.length > 0) {
                SpaceShipLog.d(TAG, item.itemId + "index num " + urlArray.length);
                // Each resubmission advances one line: with url "a\nb\nc" the first call uses
                // index 0, later calls 1 and 2, and a call after 2 finds 3 >= 3, clears the entry
                // and returns false.
                if (indexMap.containsKey(item.itemId)) {
                    //当前序号+1，对urls数组大小取余，如果没有下一个了则return
                    if (indexMap.get(item.itemId) + 1 >= urlArray.length) {
                        indexMap.remove(item.itemId);
                        SpaceShipLog.d(TAG, item.itemId + " no index ");
                        return false;
                    } else {
                        index = (indexMap.get(item.itemId) + 1) % urlArray.length;
                        SpaceShipLog.d(TAG, item.itemId + " switch index " + index);
                    }
                }
                //如果是无text的，则url不变
                if (!TextUtils.isEmpty(urlArray[index])) {
                    url = urlArray[index];
                }
            }
        } catch (Exception e) {
            LogManager.log(16,
                    Log.getStackTraceString(e),
                    TAG);
            return false;
        }

        if (url.contains("\n")) {
            LogManager.log(16,
                    "handle multiple url fail",
                    TAG);
            return false;
        }

        // deleteFile cancels any earlier task and removes the index, so the index must be stored
        // after this call, not before.
        deleteFile(item.itemId);
        indexMap.put(item.itemId, index);
        final BaseDownloadTask task =
                new ExportTask(url, item, null, item.itemId, getFilePath(item.itemId), 3000);
        taskMap.put(item.itemId, (ExportTask) task);
        // currentUrl records the chosen line while url keeps the full list for later retries.
        item.currentUrl = url;
        SpaceShipLog.d(TAG, "size = " + item.fileSize + " url = " + url);
        // A retry passing true keeps the original timestamp; starts from startDownloads pass false
        // and restamp it with the current time.
        if (!nameWithoutTimeStamp) {
            item.timeStamp = new Date(System.currentTimeMillis());
        }
        // Persisting is requested before the task starts, and DownloadCompleteObserver receives
        // the result on the main thread.
        DownloadManager.updateEntity(item)
                .observeOn(Schedulers.MAIN).subscribe(new DownloadCompleteObserver(this, item));

        task.setDownloadListener(new BaseDownloadTask.IDownloadListener() {

            @Override
            public void onProgress(@NonNull String taskId, long downloadedSize, long totalSize) {
                if (callbacks.size() > 0) {
                    for (DownloadCallback callback : callbacks) {
                        callback.onDownloadProgress(taskId, downloadedSize, totalSize);
                    }
                }
            }

            @Override
            public void onStart(@NonNull String taskId, String path) {
                if (callbacks.size() > 0) {
                    for (DownloadCallback callback : callbacks) {
                        callback.onDownloadStarted(taskId, path);
                    }
                }
            }

            @Override
            public void onError(@NonNull String taskId, String path, int errorCode) {
                SpaceShipLog.d(TAG, "set onError itemid:  " + item.itemId + "    url   " + item.url + "   isdownloaded ? " + isDownloaded(item));
                if (callbacks.size() > 0) {
                    for (DownloadCallback callback : callbacks) {
                        callback.onDownloadFailed(taskId, path, errorCode);
                    }
                }
            }

            @Override
            public void onCancel(@NonNull String taskId) {
                SpaceShipLog.d(TAG, "set onCancel itemid:  " + item.itemId + "    url   " + item.url + "   isdownloaded ? " + isDownloaded(item));
                if (isDownloaded(item)) {
                    if (callbacks.size() > 0) {
                        for (DownloadCallback callback : callbacks) {
                            callback.onDownloadSucceeded(taskId, taskId, getFilePath(taskId));
                        }
                    }
                }
            }

            @Override
            public void onComplete(@NonNull String taskId, String path, long resDownloadedSize) {
                SpaceShipLog.d(TAG, "set onComplete itemid:  " + item.itemId + "    url   " + item.url + "   isdownloaded ? " + isDownloaded(item));
                if (callbacks.size() > 0) {
                    for (DownloadCallback callback : callbacks) {
                        callback.onDownloadSucceeded(taskId, taskId, getFilePath(taskId));
                    }
                }
            }
        });
        task.setDownloadListener(new DownloadTaskListener(this, item));
        // The task is already in taskMap here, so any event it raises finds its entry.
        task.start();

        // One start event is sent per submission that gets this far, retries through handleEntity
        // included.
        Bundle bundle = new Bundle();
        bundle.putString("item_id", item.itemId);
        bundle.putString("action", "start");
        TaskEvent.sendTaskWithType("DOWNLOAD_STATUS", bundle, 3);

        return true;
    }

    // file length
    public long getCacheSize() {
        // Sums the lengths of the direct entries of audioDir; returns 0 when the directory is
        // missing or unreadable, since listFiles then gives null.
        File[] saveFile = audioDir.listFiles();
        long cacheSize = 0;
        if (saveFile != null) {
            File[] currentFile = audioDir.listFiles();
            for (File f : currentFile) {
                cacheSize += f.length();
            }
        }
        return cacheSize;
    }

    /**
     * 根据下载列表查询总共多大
     */
    public long getTotalSize() {
        // Adds stored fileSize values, not disk lengths, so it can differ from getCacheSize; an
        // empty list gives 0.
        long size = 0;
        if (!CollectionUtils.isEmpty(downloadItems)) {
            for (AudioDownloadEntity item : downloadItems) {
                size += item.fileSize;
            }
        }
        return size;
    }

    public void deleteFileAt(String path) {
        // Deletes only the file; any task writing it stays in taskMap.
        File toDelete = new File(path);
        FileUtil.deleteFileSafely(toDelete);
    }

    public boolean isDownloaded(AudioDownloadEntity item) {
        // The expected size comes from the matching entry in downloadItems when there is one, else
        // from the item itself; matching uses equals.
        long totalSize = item.fileSize;
        if (downloadItems.contains(item)) {
            int currentSavePosition = downloadItems.indexOf(item);
            AudioDownloadEntity itemInDownloads = downloadItems.get(currentSavePosition);
            totalSize = itemInDownloads.fileSize;
        }
        File[] saveFile = audioDir.listFiles();
        if (saveFile != null) {
            for (File f : saveFile) {
                SpaceShipLog.d(TAG, "isDownload  saveFile list:  " + f.getName() + " current length  " + f.length() + "  total size:  " + totalSize);
                // A file counts when its name contains the id and it is not empty. If the media
                // cache holds the url, or any one line of a multi-line url, the item is complete;
                // otherwise the file must reach the expected size, so 4000 of 5000 bytes gives
                // false, 5000 gives true, and an expected size of 0 never completes.
                if (f.getName().contains(item.itemId) && f.length() > 0) {
                    boolean hodorIsDownloaded = DownloaderUtils.isMediaFileDownloaded(item.url);
                    try {
                        if (item.url.contains("\n")) {
                            String[] urlArray = item.url.split("\n");
                            if (urlArray.length > 0) {
                                for (String url : urlArray) {
                                    hodorIsDownloaded = (hodorIsDownloaded || DownloaderUtils.isMediaFileDownloaded(url));
                                }
                            }
                        }
                    } catch (Exception e) {
                        //ignore
                    }
                    SpaceShipLog.d(TAG, "hodorIsDownload " + hodorIsDownloaded);
                    if (!hodorIsDownloaded) {
                        return totalSize > 0 && (f.length() >= totalSize);
                    } else {
                        return true;
                    }
                }
            }
        }
        // Also reached when audioDir cannot be listed or holds no matching file.
        return false;
    }

    public boolean isDownloadedOnSdcard(AudioDownloadEntity item) {
        // Moves a finished file from the external folder into audioDir: a matching non-empty file
        // counts when the media cache holds any of the item's URLs or the file reaches a nonzero
        // fileSize; otherwise it is deleted and false returned.
        File kwai = new File("/mnt/sdcard/" + KwaiApp.NAME + "/.audio");
        File[] saveFile = kwai.listFiles();
        if (saveFile != null) {
            for (File f : saveFile) {
                if (f.getName().contains(item.itemId) && f.length() > 0) {
                    boolean hodorIsDownloaded = DownloaderUtils.isMediaFileDownloaded(item.url);
                    //hodor中，url并非一个，需要拆解,其中只要有一个url的缓存在就算是缓存全部
                    try {
                        if (item.url.contains("\n")) {
                            String[] urlArray = item.url.split("\n");
                            if (urlArray.length > 0) {
                                for (String url : urlArray) {
                                    hodorIsDownloaded = (hodorIsDownloaded || DownloaderUtils.isMediaFileDownloaded(url));
                                }
                            }
                        }
                    } catch (Exception e) {
                        //ignore
                    }
                    SpaceShipLog.e("DbMigrationHelper", "hodorIsDownload " + hodorIsDownloaded + " " + item.itemId);
                    //sdcard size 0 计算不过来
                    if (!hodorIsDownloaded) {
                        if (item.fileSize != 0 && f.length() >= item.fileSize) {
                            SpaceShipLog.e("DbMigrationHelper", "keep " + item.itemId);
                        } else {
                            FileCopier.deleteQuietly(f);
                            SpaceShipLog.e("DbMigrationHelper", "drop " + item.itemId);
                            return false;
                        }
                    }
                    // From here the entity's size is the old file's length, so later isDownloaded
                    // checks compare against it.
                    item.fileSize = f.length(); // size update
                    // not in sdcard
                    File fileDest = new File(getFilePath(item.itemId));
                    // A file already in audioDir is kept, and the external copy is deleted either
                    // way.
                    if (!fileDest.exists()) {
                        try {
                            FileCopier.copyFile(f, fileDest, true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    FileCopier.deleteQuietly(f);
                    return true;
                }
            }
        }
        return false;
    }

    /** A task for the item is running or waiting, or its file is complete. */
    public boolean isDownloadingOrDownloaded(AudioDownloadEntity item) {
        return taskMap.containsKey(item.itemId) || isDownloaded(item);
    }

    public boolean isQueued(AudioDownloadEntity item) {
        // Looks only at downloadItems, so it reflects what the database load last delivered, not
        // taskMap.
        return downloadItems.contains(item);
    }

    public boolean isTaskRunning(String taskId) {
        // Task ids are item ids, so this is the same check isDownloadingOrDownloaded makes first.
        return taskMap.containsKey(taskId);
    }

    public String getFilePath(String identifier) {
        // No extension is added: item id "42" maps to audioDir/42, and every read, delete and
        // export in this class uses this path.
        return audioDir.getAbsolutePath() + File.separator + identifier;
    }

    public boolean checkNetworkAndConfirm(BiCallback<DialogInterface, Integer> onOk) {
        // Returns true when Wi-Fi is connected, or when only mobile is connected and mobile
        // downloads are allowed. With neither connected it shows a toast. With mobile only and
        // downloads not allowed it returns false, and when onOk is given it shows a dialog whose
        // confirm button turns the setting on and then calls onOk, so the caller continues from
        // there.
        final ConnectivityManager connectivityManager = (ConnectivityManager) KwaiApp.theApp.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] allNetworks = connectivityManager.getAllNetworks();
        //在分别进行判断state
        boolean wifiDisconnected = false, mobileDisconnected = false;
        // Each flag ends up true when any network of its type reports connected; other types are
        // ignored.
        for (Network network : allNetworks) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                //有网络返回true  只要有一个网络可用就返回true
                wifiDisconnected |= networkInfo.isConnected();
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                //移动网络需要用户允许才可以
                mobileDisconnected |= networkInfo.isConnected();
            }
        }
        if (!mobileDisconnected && !wifiDisconnected) {
            ToastUtil.showToast("请检查网络连接");
            return false;
        }
        // Wi-Fi wins even when mobile is connected too, so no prompt is shown then.
        if (wifiDisconnected) {
            return true;
        } else if (mobileDisconnected) {
            if (!AppPrefs.getAllowMobileDownload()) {
                // Without onOk no dialog is shown and the method falls through to false.
                if (onOk != null) {
                    ShowLogger.showLog("NOT_WIFI_DOWNLOADS_POPUP");
                    BaseActivity baseActivity = (BaseActivity) KwaiApp.getCurrentActivity();
                    new DialogHelper.OkCancelDialogBuilder(baseActivity)
                            .setTitle("当前设置为关闭非Wi-Fi网络下载，是否开启非Wi-Fi网络下载？")
                            .setPositiveText("确定")
                            .apply((dialog, which) -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("click_area", "confirm");
                                TaskEvent.sendTaskWithParams("NOT_WIFI_DOWNLOADS_POPUP", bundle);
                                AppPrefs.setAllowMobileDownload(true);
                                onOk.accept(dialog, which);
                            })
                            .setNegativeText("取消")
                            .apply((dialog, which) -> {
                                // Cancel only logs the choice and dismisses; the setting stays off
                                // and onOk is not called.
                                Bundle bundle = new Bundle();
                                bundle.putString("click_area", "cancel");
                                TaskEvent.sendTaskWithParams("NOT_WIFI_DOWNLOADS_POPUP", bundle);
                                dialog.dismiss();
                            }).show();
                }
            } else {
                return true;
            }
        }
        return false;
    }

    public boolean startDownloads(List<AudioDownloadEntity> downloadItems) {
        //空检查
        if (CollectionUtils.isEmpty(downloadItems)) {
            return false;
        }
        boolean isAnyTaskStart = false;
        //需要分为已有taskMap中的对象，进行重新开启，和尚未创建的任务，进行创建开启
        //先遍历已有taskMap
        for (AudioDownloadEntity convertedItem : downloadItems) {
            // Items whose file is complete are skipped, even if an old task entry remains.
            if (isDownloaded(convertedItem)) {
                continue;
            }
            boolean isTaskMapExist = false;
            // Every task with this id is resumed; since taskMap is keyed by id there is at most
            // one.
            for (ExportTask task : taskMap.values()) {
                if (TextUtils.equals(task.getTaskId(), convertedItem.itemId)) {
                    isTaskMapExist = true;
                    task.resume();
                }
            }
            // Only creating a task sets the result, so a list made only of resumed or finished
            // items returns false.
            if (!isTaskMapExist) {
                //需要进行创建任务
                submitDownloadTask(convertedItem, false);
                isAnyTaskStart = true;
            }
        }
        return isAnyTaskStart;
    }

    // Reached by DownloadTaskListener and its notify runnables.
    public static Set<DownloadCallback> getCallbacks(AudioDownloadManager manager) {
        return manager.callbacks;
    }

    public static Map<String, ExportTask> getTaskMap(AudioDownloadManager manager) {
        return manager.taskMap;
    }

    public static Map<String, Integer> getIndexMap(AudioDownloadManager manager) {
        return manager.indexMap;
    }

    public static Handler getHandler(AudioDownloadManager manager) {
        return manager.mHandler;
    }

    public static void setDownloadItems(AudioDownloadManager manager, List<AudioDownloadEntity> items) {
        // The reference is assigned, not copied, so the given list becomes the one isDownloaded
        // and getTotalSize read.
        manager.downloadItems = items;
    }

    /** After a failure: tries the item's next URL; false when it has none left. */
    public static boolean handleEntity(AudioDownloadManager manager, AudioDownloadEntity item, boolean nameWithoutTimeStamp) {
        return manager.submitDownloadTask(item, nameWithoutTimeStamp);
    }

    /**
     * onDownloadProgress receives the downloaded byte count as its second argument and the total
     * as its third, as the listener in submitDownloadTask passes them.
     */
    public interface DownloadCallback {
        void onDownloadSucceeded(String taskId, String itemId, String filePath);

        void onDownloadStarted(String taskId, String url);

        void onDownloadProgress(String taskId, Long total, Long size);

        void onDownloadFailed(String taskId, String url, int errorCode);
    }

    /**
     * EventBus calls these handlers on the main thread; a lost connection pauses every task and
     * Wi-Fi resumes them all.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkMonitor.NetworkDisconnected event) {
        pauseAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkMonitor.WifiConnected event) {
        resumeAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkMonitor.MobileConnected event) {
        // On mobile the saved preference decides: allowed resumes every task, otherwise they are
        // paused, including ones left running when Wi-Fi dropped.
        if (AppPrefs.getAllowMobileDownload()) {
            resumeAll();
        } else {
            pauseAll();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteItemEvent(DownloadRemovedEvent onRemoveItemEvent) {
        SpaceShipLog.d(TAG, "onDeleteItemEvent " + onRemoveItemEvent.itemId);

        DownloadManager.deleteByItemId(onRemoveItemEvent.itemId)
                .observeOn(Schedulers.MAIN)
                .subscribe(integer -> {
                    if (integer > 0) {
                        deleteFile(onRemoveItemEvent.itemId);
                        //DB更新下载状态成功后
                        AudioDownloadEntity searchItem = new AudioDownloadEntity();
                        searchItem.itemId = onRemoveItemEvent.itemId;
                        downloadItems.remove(searchItem);
                        EventBus.getDefault().post(new DownloadEvents.ItemDeletedEvent(onRemoveItemEvent.itemId));
                    }
                }, throwable -> {
                    SpaceShipLog.d(TAG, throwable.getMessage());
                });
    }
}
