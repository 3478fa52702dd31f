/*
 * Keeps numbered debug log files in the app cache directory and copies that directory to external
 * storage on request. appendLog timestamps a message and appends it to the highest-numbered file.
 * It opens a file numbered one higher once that file passes 1,000,000 bytes, and deletes the
 * lowest-numbered file when more than ten exist. writeLog and exportLogsAsync run the same work on
 * ThreadPool through LogWriteTask and LogFlushTask. Both synchronized methods lock the class, so
 * an append and an export never overlap.
 */
package app.log3;

import android.os.Environment;

import com.kuaishou.athena.KwaiApp;

import app.util2.DateUtils;
import app.thread.ThreadPool;
import app.io.FileCopier;

import java.io.File;
import java.io.IOException;

/**
 * 文件日志
 *
 */
public class FileLog {
    // 缓存目录下的日志路径
    public static String cacheLogPath;
    // 日志导出到外部存储的路径
    public static String externalLogPath;

    /**
     * Removes whatever is at the export path before copying. File.delete removes only a file or an
     * empty directory, and a failed copy is printed and otherwise ignored.
     */
    public static synchronized void exportLogs() {
        if (externalLogPath == null) {
            externalLogPath = Environment.getExternalStorageDirectory().getPath() + "/kayak/debug/log/";
        }
        if (cacheLogPath == null) {
            cacheLogPath = KwaiApp.theApp.getCacheDir().getAbsolutePath() + "/debug/log/";
        }

        File source = new File(cacheLogPath);
        File destination = new File(externalLogPath);
        if (destination.exists()) {
            destination.delete();
        }

        if (source.exists()) {
            try {
                FileCopier.copy(source, destination);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void exportLogsAsync() {
        ThreadPool.execute(new LogFlushTask());
    }

    public synchronized static void appendLog(String message) {
        try {
            if (cacheLogPath == null) {
                cacheLogPath = KwaiApp.theApp.getCacheDir().getAbsolutePath() + "/debug/log/";
            }

            if (message == null) {
                return;
            }
            message = DateUtils.formatDateTime(System.currentTimeMillis()) + " " + message + "\n";
            File root = new File(cacheLogPath);
            if (!root.exists()) {
                root.mkdir();
            }

            // 日志文件以数字命名，找出编号最大和最小的文件
            File[] files = root.listFiles();
            File last = null, first = null;
            long crate = 0, frate = 0;
            if (files != null && files.length > 0) {
                int length = files.length;
                int count = 0;
                for (int i = 0; i < length; i++) {
                    File f = files[i];
                    try {
                        long rate = Long.parseLong(f.getName());
                        // Zero means no numbered file has been seen yet, so the first parsed name
                        // seeds both the newest and the oldest pick.
                        if (crate == 0) {
                            last = f;
                            crate = rate;
                        }

                        if (frate == 0) {
                            first = f;
                            frate = rate;
                        }

                        if (rate > crate) {
                            last = f;
                            crate = rate;
                        }

                        if (rate < frate) {
                            first = f;
                            frate = rate;
                        }
                        count++;
                    } catch (NumberFormatException e) {

                    }
                }
                // Only when more than 10 numbered files exist is the oldest removed, and it is
                // removed at once.
                if (count > 10 && first != null) {
                    first.delete();
                }
            }

            File log;
            // Example: with files 3 and 4, where 4 is over 1,000,000 bytes, a new file named 5 is
            // made. With no numbered files crate stays 0, so the first file is named 1.
            if (last == null || last.length() > 1000000) {
                log = new File(cacheLogPath + File.separator + (crate + 1));
            } else {
                log = last;
            }
            FileCopier.write(log, (CharSequence) message, true);
        } catch (Exception ignored) {

        }

    }

    public static void writeLog(String message) {
        ThreadPool.execute(new LogWriteTask(message));
    }
}
