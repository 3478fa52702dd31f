/*
 * Static holder for the application context and the download directory shared by the download
 * classes. Both return null until init and setDownloadDir have been called.
 */
package app.download.manager;

import android.content.Context;

import java.io.File;

public final class DownloadContext {
  public static Context sContext;

  /**
   * 下载目录
   */
  public static File downloadDir;

  public static void init(Context context) {
    // Keeping the application context instead of the passed one avoids holding on to an activity
    // for the life of the process.
    sContext = context.getApplicationContext();
  }

  public static Context getContext() {
    return sContext;
  }

  public static void setDownloadDir(File dir) {
    downloadDir = dir;
  }

  public static File getDownloadDir() {
    return downloadDir;
  }
}
