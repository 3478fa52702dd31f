package app.util4;

import java.io.File;

public class FileUtils2 {
    /**
     * 取得文件夹大小
     */
    public static double getFileSize(File f) {
        double size = 0;
        // A missing file or directory counts as 0, and only a log line tells it apart from an
        // empty one.
        if (!f.exists()) {
            LogUtils.error("FileUtil", "file not found");
            return 0;
        }
        if (f.isDirectory()) {
            // listFiles returns null when the directory cannot be read, which then counts as
            // 0.
            File flist[] = f.listFiles();
            if (flist == null) {
                return size;
            }
            for (File f1 : flist) {
                size += getFileSize(f1);
            }
        } else {
            // The size is in bytes, summed over every file below a directory.
            size = f.length();
        }
        return size;
    }
}
