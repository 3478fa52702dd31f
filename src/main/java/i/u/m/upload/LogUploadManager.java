/*
 * Process-wide singleton that tracks the log root directories, persists them to preferences,
 * locates the zip file in the app log directory and holds the uploading flag that blocks
 * concurrent uploads. Directories added in memory by addRootDir are merged with the stored ones by
 * loadRootDirs, and saveRootDirs writes that union back. trimOldLogs walks the root dirs, their
 * dated subfolders and the files inside, newest first. It sums file sizes and deletes everything
 * it reaches once the running total hits maxLogDirSize.
 */
package i.u.m.upload;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import app.upload.internal.FileUtils2;
import app.upload.internal.PreferenceStore;
import app.log4.LogFolderRules;
import app.AppContextHolder;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
/**
 * 管理上传的文件目录及状态
 */
public class LogUploadManager {


  public static final String ZIP_FILE_NAME = "logger.zip";//压缩数据的存储文件名
  public static final String LOG_ROOT_DIRS_KEY = "KEY_LOG_ROOT_DIRS";
  public static final String NEED_UPLOAD_LOG_KEY = "KEY_NEED_UPLOAD_LOG";
  public static final String FAILED_UPLOAD_INFO_KEY = "KEY_FAILED_UPLOAD_INFO";
  public static final String NOTIFY_LOG_DATA_KEY = "NOTIFY_LOG_DATA";

  /**
   * 1 * 1024 * 1024 = 1048576 bytes; on a limited network LogUploader only sends zips smaller than
   * this.
   */
  public static final int DEFAULT_MAX_SINGLE_FILE_SIZE = 1 * 1024 * 1024;//默认最大的单个日志文件

  public static LogUploadManager sInstance = new LogUploadManager();

  /**
   * Overwritten by each addRootDir call, so it holds only the most recently added directory.
   */
  public String lastRootDir;
  /**
   * Volatile, so a write made on one thread is seen by readers on other threads.
   */
  public volatile boolean uploading;
  /**
   * Byte budget for trimOldLogs: 50 * 1024 * 1024 = 52428800.
   */
  public int maxLogDirSize = 50 * 1024 * 1024;//默认最大50M

  @Nullable
  public Set<String> logRootDirs;

  public static LogUploadManager getInstance() {
    return sInstance;
  }

  public String getLastRootDir() {
    return lastRootDir;
  }

  public boolean isUploading() {
    return uploading;
  }

  public File getZipFile() {
    File file = new File(
        FileUtils2.getLogDir(AppContextHolder.get().getContext()),
        ZIP_FILE_NAME);
    return file;
  }

  public void setUploading(boolean uploading) {
    this.uploading = uploading;
  }

  public void setMaxLogDirSize(int maxLogDirSize) {
    this.maxLogDirSize = maxLogDirSize;
  }

  public void addRootDir(Context context, String rootDir) {

    lastRootDir = rootDir;

    if (logRootDirs == null) {
      logRootDirs = new HashSet<>();
    }

    logRootDirs.add(rootDir);

  }

  @WorkerThread
  public Set<String> loadRootDirs(Context context) {
    if (logRootDirs == null) {
      logRootDirs = new HashSet<>();
    }

    // Merges instead of replacing, so dirs added through addRootDir are kept alongside the stored
    // ones; the returned set is the live field itself.
    logRootDirs.addAll(PreferenceStore.getStringSetPref(context, LOG_ROOT_DIRS_KEY, new HashSet<String>()));

    return logRootDirs;
  }

  @WorkerThread
  public void saveRootDirs(Context context) {

    // Loads first, so the write below holds both the stored dirs and the newly added ones instead
    // of overwriting the stored set.
    loadRootDirs(context);

    PreferenceStore.setStringSetPref(context, LOG_ROOT_DIRS_KEY, logRootDirs);
  }


  public int getMaxSingleFileSize() {
    return DEFAULT_MAX_SINGLE_FILE_SIZE;
  }

  /**
   * 超过上限 就删除旧文件
   */
  public void trimOldLogs(Context context) {

    Set<String> paths = loadRootDirs(context);
    if (paths == null) {
      return;
    }

    List<File> logFileList = Observable.fromIterable(paths)
        .map(File::new)
        .toList().blockingGet();

    // 文件夹排序，从小到大，即时间从新到旧
    Collections.sort(logFileList, (o1, o2) -> {
      long modified2 = o2.lastModified();
      long modified1 = o1.lastModified();

      // Newer modification time sorts first. A root whose lastModified is 0 or less sorts ahead of
      // those with real times, and the canRead check below skips it.
      if (modified2 > 0 && modified1 > 0) {
        return Long.compare(modified2, modified1);
      } else if (modified2 <= 0) {
        return 1;
      } else {
        return -1;
      }
    });

    long total = 0;

    for (File file : logFileList) {

      // Unreadable roots are skipped and add nothing to the total.
      if (!file.canRead()) {
        continue;
      }

      // Once the budget is used up, each older root is deleted whole.
      if (total >= maxLogDirSize) {
        FileUtils2.deleteFile(file);
        continue;
      }

      //二层目录
      File[] folderFiles = file.listFiles((File dir) -> dir.isDirectory());

      //按文件夹名称
      Arrays.sort(folderFiles, (o1, o2) -> Long.compare(
          LogFolderRules.getTimeFromFolder(o2), LogFolderRules.getTimeFromFolder(o1)));

      // Subfolders are ordered newest first by the time LogFolderRules reads from each folder, so
      // the older folders are the ones deleted once the total is reached.
      for (int j = 0; j < folderFiles.length; j++) {

        if (total >= maxLogDirSize) {
          FileUtils2.deleteFile(folderFiles[j]);
          continue;
        }


        File[] logFiles = folderFiles[j].listFiles();
        //按文件修改时间
        Arrays.sort(logFiles, (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));

        //3层日志文件
        for (File logFile : logFiles) {

          // Only regular files count. The file that crosses the limit is kept: with 30 MiB already
          // counted, a 25 MiB file raises the total to 55 MiB, and every later, older file is
          // deleted.
          if (logFile.isFile()) {
            if (total >= maxLogDirSize) {
              FileUtils2.deleteFile(logFile);
            } else {
              long length = logFile.length();
              total += length;
            }
          }

        }
      }
    }
  }

}
