/*
 * Zips the existing directories named in a list of paths into one archive through ZipUtils,
 * logging and skipping each path that is missing or is not a directory.
 */
package app.log.zip;

import android.text.TextUtils;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.ZipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 日志文件压缩类
 */
public class LogZipper {
    public static final String TAG = "ZipLog";

    /**
     * 压缩日志目录
     * @param fileDirs 文件目录路径
     * @param zipFilePath 压缩文件
     * @return 是否压缩成功
     */
    public static boolean zipDirs(String[] fileDirs, String zipFilePath) {
        // Returns false without touching the disk for null or empty input. It also returns false
        // below when none of the paths is an existing directory.
        if (fileDirs == null || fileDirs.length == 0 || TextUtils.isEmpty(zipFilePath)) {
            return false;
        }

        List<File> fileList = new ArrayList<>(fileDirs.length);
        for (String fileDir : fileDirs) {
            File file = new File(fileDir);
            if (file.exists() && file.isDirectory()) {
                fileList.add(file);
            } else {
                MyLog.e(TAG + "input fileDir " + fileDir + " not exists");
            }
        }

        if (fileList.size() == 0) {
            return false;
        }

        File zipFile = new File(zipFilePath);
        // Any old archive at the target path is deleted first so ZipUtils starts without a file
        // there; the result of the delete is not checked.
        if (zipFile.exists()) {
            zipFile.delete();
        }

        File[] files = new File[fileList.size()];
        return ZipUtils.zip(fileList.toArray(files), zipFile);
    }
}
