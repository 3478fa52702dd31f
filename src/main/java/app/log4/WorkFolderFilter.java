/*
 * Accepts only directories for which LogFolderRules.getTimeFromFolder gives a positive time; plain
 * files and directories giving zero or less are rejected.
 */
package app.log4;

import java.io.File;
import java.io.FileFilter;

/**
 * 日志文件目录名filter
 */
public final class WorkFolderFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        if (!file.isDirectory()) {
            return false;
        }
        // 是否是按时间创建的目录
        return LogFolderRules.getTimeFromFolder(file) > 0;
    }
}
