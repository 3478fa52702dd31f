package app.util4;

import java.io.File;

public class FileUtils2 {
    /**
     * 取得文件夹大小
     */
    public static double getFileSize(File file) {
        double size = 0;
        // A missing file or directory counts as 0, and only a log line tells it apart from an
        // empty one.
        if (!file.exists()) {
            LogUtils.error("FileUtil", "file not found");
            return 0;
        }
        if (file.isDirectory()) {
            // listFiles returns null when the directory cannot be read, which then counts as
            // 0.
            File children[] = file.listFiles();
            if (children == null) {
                return size;
            }
            for (File child : children) {
                size += getFileSize(child);
            }
        } else {
            // The size is in bytes, summed over every file below a directory.
            size = file.length();
        }
        return size;
    }
}
