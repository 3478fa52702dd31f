/*
 * Keeps a size-bounded disk cache in KwaiApp.CACHE_DIR for the main process. It stores objects as
 * Gson JSON wrapped with an expiry time and also hands out raw cache files by key. The shared
 * instance opens the DiskCache on construction, and edit, get, remove and flush go through
 * ensureInitialized, which reopens it whenever it is missing or CACHE_DIR now points elsewhere.
 * The size limit is free space plus current size, clamped between 20 and 80 MiB, and trim
 * recomputes it. CleanupTask deletes untracked files in the background, and clearAll empties both
 * the cache and KwaiApp.TMP_DIR.
 */
package com.kuaishou.athena.storage.cache;

import android.os.SystemClock;
import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.utils.ToastUtil;
import com.velbeno.utility.SystemUtil;

import androidx.annotation.NonNull;

import app.common.core.cleanup.CleanupListener;
import app.common.utility.cache.DiskCache;
import app.common.utility.io.FileCopier;
import app.net.GsonHolder;
import app.util2.WeakHostRunnable;
import app.thread.ThreadPool;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;

public class CacheManager {
  public static final int VERSION = 1;
  public static final long MIN_CACHE_SIZE = 20 * 1024 * 1024;
  public static final long MAX_CACHE_SIZE = 80 * 1024 * 1024;

  /**
   * Created when the class loads, so initCache runs then. In a process other than the main one,
   * diskCache stays null.
   */
  public static final CacheManager sInstance = new CacheManager();

  public DiskCache diskCache;

  public CacheManager() {
    initCache();
  }

  public static CacheManager getInstance() {
    return sInstance;
  }

  /**
   * Returns true only when an open cache exists after an optional reopen.
   */
  private synchronized boolean ensureInitialized() {
    if (needsReinit()) {
      return initCache();
    }
    return diskCache != null;
  }

  private synchronized boolean initCache() {
    if (!SystemUtil.isInMainProcess(KwaiApp.theApp)) return false;

    // The old cache is closed before reopening. A close failure is only printed so that the reopen
    // still proceeds.
    if (diskCache != null) {
      try {
        diskCache.close(true);
      } catch (Throwable t) {
        t.printStackTrace();
      }
      diskCache = null;
    }

    try {
      final File cacheDir = KwaiApp.CACHE_DIR;

      long freeSpace = FileCopier.getFreeSpace(cacheDir.getAbsolutePath());
      long size = FileCopier.getDirSize(cacheDir);

      // Example: 10 MiB free plus 5 MiB used gives min(15, 80) = 15, then max(15, 20) = 20 MiB,
      // and the toast below fires because 15 < 20. With 200 MiB free the limit is 80 MiB.
      final long maxSize = Math.max(Math.min(freeSpace + size, MAX_CACHE_SIZE), MIN_CACHE_SIZE);
      if ((freeSpace + size) < MIN_CACHE_SIZE) {
        ToastUtil.showToast(KwaiApp.theApp.getString(R.string.low_disk_space), 1, 0);
      }
      diskCache = DiskCache.open(cacheDir, VERSION, 1, maxSize);
      // A tracked size below the bytes on disk means stray files exist, so CleanupTask removes
      // them on the thread pool instead of the calling thread.
      if (diskCache.size() < size) {
        ThreadPool.submit(new CleanupTask(diskCache));
      }

      return true;
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      return false;
    }
  }

  private synchronized boolean needsReinit() {
    // Paths are compared as absolute strings, so a changed CACHE_DIR forces a reopen.
    return diskCache == null || !diskCache.getDirectory().getAbsolutePath().equals(KwaiApp.CACHE_DIR.getAbsolutePath());
  }

  @NonNull
  public synchronized DiskCache.Editor edit(@NonNull String key) throws IOException {
    if (ensureInitialized()) {
      return diskCache.edit(key);
    }

    // When size plus free space is below MIN_CACHE_SIZE, isFull() is false and the caller gets
    // NoMoreDiskSpaceException; otherwise it gets a plain IOException.
    if (!isFull()) {
      throw new NoMoreDiskSpaceException();
    }
    throw new IOException("can not init disklrucache");
  }

  /**
   * The value's JSON is wrapped in a CacheEntry and written as slot 0. expire is an absolute
   * epoch-millisecond time, and any failure is only printed, so the write is dropped.
   */
  public void put(String tag, Object value, Type type, long expire) {
    try {
      DiskCache.Editor editor = diskCache.edit(tag);
      String string = GsonHolder.gsonFull.toJson(value, type);
      CacheEntry entry = new CacheEntry(string, expire);
      editor.set(0, GsonHolder.gsonFull.toJson(entry, CacheEntry.class));
      editor.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns null for a missing key, an empty entry, an expired entry or any read or parse error,
   * so callers cannot tell these apart. An entry whose mExpireDate equals the current time is
   * still returned.
   */
  public <T> T getObject(String tag, Type type) {
    try {
      DiskCache.Snapshot cacheSnapShot = diskCache.get(tag);
      if (cacheSnapShot == null) {
        return null;
      }
      String entryJson = cacheSnapShot.getString(0);
      if (TextUtils.isEmpty(entryJson)) {
        return null;
      }
      CacheEntry entry = GsonHolder.gsonFull.fromJson(entryJson, CacheEntry.class);
      // 如果过期了
      if (System.currentTimeMillis() > entry.mExpireDate) {
        return null;
      }
      return GsonHolder.gsonFull.fromJson(entry.mJson, type);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Performs the same read without the expiry check and returns mExpireDate so the caller can
   * decide.
   */
  public <T> CachedValue<T> getWithExpiry(String tag, Type type) {
    try {
      DiskCache.Snapshot cacheSnapShot = diskCache.get(tag);
      if (cacheSnapShot == null) {
        return null;
      }
      String entryJson = cacheSnapShot.getString(0);
      if (TextUtils.isEmpty(entryJson)) {
        return null;
      }
      CacheEntry entry = GsonHolder.gsonFull.fromJson(entryJson, CacheEntry.class);
      CachedValue<T> value = new CachedValue<>();
      value.mData = GsonHolder.gsonFull.fromJson(entry.mJson, type);
      value.mExpireDate = entry.mExpireDate;
      return value;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Always returns a File. Without an open cache or a snapshot, it is CACHE_DIR/tag, which may not
   * exist.
   */
  public synchronized @NonNull File get(@NonNull String tag) {
    if (ensureInitialized()) {
      DiskCache.Snapshot snapshot;
      try {
        snapshot = diskCache.get(tag);
      } catch (Throwable e) {
        e.printStackTrace();
        return new File(KwaiApp.CACHE_DIR, tag);
      }
      if (snapshot != null) {
        return snapshot.getFile(0);
      } else {
        return new File(KwaiApp.CACHE_DIR, tag);
      }
    }

    return new File(KwaiApp.CACHE_DIR, tag);
  }

  /**
   * Holds the elapsedRealtime in milliseconds of the last low-space toast from trim. Starting at 0
   * lets the first one through.
   */
  public static long lastToastTime = 0;

  public synchronized void trim(boolean showToast) {
    if (needsReinit()) {
      if (!initCache()) {
        return;
      }
    }

    // A negative free-space reading is clamped to 0.
    final long freeSpace = Math.max(0, FileCopier.getFreeSpace(KwaiApp.CACHE_DIR.getAbsolutePath()));
    if (diskCache.size() + freeSpace < MIN_CACHE_SIZE) {
      // At most one toast per 60 000 ms, and only when showToast is true.
      if (SystemClock.elapsedRealtime() - lastToastTime > 60_000 && showToast) {
        lastToastTime = SystemClock.elapsedRealtime();
        ToastUtil.showToast(KwaiApp.theApp.getResources().getString(R.string.low_disk_space), 1, 0);
      }
      // free up some spaces
      if (freeSpace <= 5 * 1024 * 1024) {
        try {
          diskCache.clear();
        } catch (Throwable t) {
          t.printStackTrace();
        }
      }
    }
    // Recomputed after a possible clear. Example: 30 MiB used and 100 MiB free gives 80 MiB.
    final long maxSize = Math.max(Math.min(freeSpace + diskCache.size(), MAX_CACHE_SIZE), MIN_CACHE_SIZE);
    diskCache.setMaxSize(maxSize);
  }

  public synchronized void remove(@NonNull String tag) throws IOException {
    if (ensureInitialized()) {
      diskCache.remove(tag);
    }
  }

  /**
   * Runs against the cache passed in. getHost returning null or a closed cache makes execute do
   * nothing.
   */
  public static class CleanupTask extends WeakHostRunnable<DiskCache> {
    public CleanupTask(DiskCache diskCache) {
      super(diskCache);
    }

    @Override
    public void execute() {
      DiskCache diskCache = getHost();
      if (diskCache != null && !diskCache.isClosed()) {
        final File dir = diskCache.getDirectory();
        final long diskSize = FileCopier.getDirSize(dir);
        // The directory is scanned only when the cache tracks fewer bytes than the directory
        // holds.
        if (diskCache.size() < diskSize) {
          File[] files = dir.listFiles();
          if (files != null) {
            for (File file : files) {
              try {
                // Stops as soon as the cache is closed, for example by a reopen in initCache.
                if (diskCache.isClosed()) return;

                if (file == null) continue;

                if (file.isDirectory()) {
                  try {
                    FileCopier.deleteContents(file);
                  } catch (Throwable t) {
                    t.printStackTrace();
                  }
                  file.delete();
                  continue;
                }

                String key = file.getName();
                if (TextUtils.isEmpty(key)) continue;

                // For example, "abc.tmp" is checked as key "abc". The length test keeps a name of
                // exactly ".tmp".
                if (key.endsWith(".tmp") && key.length() > 4) {
                  key = key.substring(0, key.length() - 4);
                }

                // Files whose names contain "journal" are never deleted here.
                if (key.contains("journal"))
                  continue;

                // A file is deleted when its key is unknown or has no readable snapshot.
                if (!diskCache.contains(key) || diskCache.get(key) == null) {
                  // delete stray files
                  file.delete();
                }
              } catch (Throwable t) {
                // A failure on one file is printed and the loop moves on to the next.
                t.printStackTrace();
              }
            }
          }
        }
      }
    }
  }

  /**
   * Deletes each top-level entry in TMP_DIR and the files directly inside its subdirectories. A
   * subdirectory that still holds nested folders stays, because File.delete does not remove a
   * non-empty directory.
   */
  public void clearTmpDir() {
    try {
      File[] files = KwaiApp.TMP_DIR.listFiles();
      if (files == null) {
        return;
      }
      for (File f : files) {
        if (f.isDirectory()) {
          File[] fs = f.listFiles();
          if (fs != null) {
            for (File file : fs) {
              file.delete();
            }
          }
        }
        f.delete();
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  public synchronized long size() {
    // Without an open cache, the size of CACHE_DIR on disk is measured instead.
    return diskCache != null ? diskCache.size() : FileCopier.getDirSize(KwaiApp.CACHE_DIR);
  }

  // true when the cache size plus the free space reaches MIN_CACHE_SIZE
  public boolean isFull() {
    // Reads the field once because this method is not synchronized.
    DiskCache diskCache = this.diskCache;
    final long freeSpace = Math.max(0, FileCopier.getFreeSpace(diskCache != null ? diskCache.getDirectory().getAbsolutePath() :
            KwaiApp.CACHE_DIR.getAbsolutePath()));
    return (size() + freeSpace) >= MIN_CACHE_SIZE;
  }

  public long getDiskUsage() {
    DiskCache diskCache = this.diskCache;
    return diskCache != null ? diskCache.getDiskUsage() : 0;
  }

  /**
   * Returns how many entries were deleted. An open cache removes each file name as a key;
   * otherwise files are deleted directly. A listener returning true from onProgress stops the loop
   * early. Journal files are skipped and report no progress. clearTmpDir runs in every case.
   */
  public synchronized int clearAll(CleanupListener listener) {
    int deleted = 0;
    File cacheDir = KwaiApp.CACHE_DIR;
    File[] cacheFiles = cacheDir.listFiles();
    if (cacheFiles != null) {
      for (int i = 0; i < cacheFiles.length; i++) {
        File cf = cacheFiles[i];
        if (!cf.getName().contains("journal")) {
          if (diskCache != null) {
            try {
              if (diskCache.remove(cf.getName())) {
                ++deleted;
              }
            } catch (Throwable t) {
              t.printStackTrace();
            }
          } else {
            if (cf.delete()) {
              ++deleted;
            }
          }

          if (listener != null) {
            if (listener.onProgress(i, cacheFiles.length, this)) {
              break;
            }
          }
        }
      }

      flush();
    }

    clearTmpDir();
    return deleted;
  }

  private synchronized void flush() {
    if (ensureInitialized()) {
      try {
        diskCache.flush();
      } catch (Throwable t) {
        t.printStackTrace();
      }
    }
  }

  public static class CachedValue<T> {
    public long mExpireDate;
    public T mData;
  }

  /**
   * Stored on disk as JSON: the value's own JSON plus its expiry in epoch milliseconds, compared
   * with System.currentTimeMillis().
   */
  static class CacheEntry implements Serializable {

    public static final long serialVersionUID = -5682307075359201485L;
    public final String mJson;
    public final long mExpireDate;

    public CacheEntry(String json, long expire) {
      mJson = json;
      mExpireDate = expire;
    }
  }

  /**
   * Thrown by edit when cached size plus free space is below MIN_CACHE_SIZE.
   */
  public static class NoMoreDiskSpaceException extends IOException {
    public static final long serialVersionUID = 1L;
  }
}
