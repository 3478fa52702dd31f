/*
 * Accepts a file only if its name ends with the rules' file extension and
 * LogFolderRules.getBlockCountFromFile reads a block number other than -1 from it; the extension
 * check runs first.
 */
package app.log4;

import java.io.File;
import java.io.FileFilter;

public class BlockFileFilter implements FileFilter {
    public final LogFolderRules logFolderRules;

    public BlockFileFilter(LogFolderRules logFolderRules) {
        this.logFolderRules = logFolderRules;
    }

    @Override
    public boolean accept(File file) {
        if (!file.getName().endsWith(logFolderRules.getFileExt())) {
            return false;
        }

        // 判断file是不是存在创建block相关的数字字符串
        return LogFolderRules.getBlockCountFromFile(file) != -1;
    }
}
