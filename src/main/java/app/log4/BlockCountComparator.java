/*
 * Sorts files in ascending order of the block number that LogFolderRules.getBlockCountFromFile
 * reads, by subtracting the two numbers; for example, blocks 2 and 5 give -3, so block 2 comes
 * first.
 */
package app.log4;

import java.io.File;
import java.util.Comparator;

public class BlockCountComparator implements Comparator<File> {
    public final LogFolderRules logFolderRules;

    public BlockCountComparator(LogFolderRules logFolderRules) {
        this.logFolderRules = logFolderRules;
    }

    @Override
    public int compare(File f1, File f2) {
        // 获取block相关的数字的大小进行比较
        return LogFolderRules.getBlockCountFromFile(f1) - LogFolderRules.getBlockCountFromFile(f2);
    }
}
