/*
 * Keeps the crash count as a decimal number on the first line of the file that Protector supplies,
 * so the count survives process restarts. A read returns -1 when the file is missing or
 * unreadable, and 0 when the file is empty or its first line cannot be parsed. A write clamps
 * negatives to 0 and does nothing when the file is missing or unwritable, so the file must already
 * exist; RepairManager creates it before reading the count.
 */
package app.protector;

import app.CollectionUtils;
import app.helper.StringUtils2;
import app.io.FileCopier;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 当前闪退次数计数器
 */

public class CrashCounter {

    /**
     * 读取闪退次数<br>
     * 文件不可读：-1 <br>
     */
    public static int readCrashCount() {
        File file = Protector.getInstance().getCrashCountFile();
        if (file == null || !file.exists() || !file.canRead()) {
            return -1;
        }
        try {
            List<String> list = FileCopier.readLines(file);
            if (!CollectionUtils.isEmpty(list)) {
                String firstLine = list.get(0);
                if (!StringUtils2.isEmpty(firstLine)) {
                    int value = Integer.parseInt(firstLine);
                    // For example, a first line of "7" yields 7 and "-4" yields 0.
                    return value < 0 ? 0 : value;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return 0;
    }

    /**
     * 记录闪退次数
     *
     * @param value 闪退次数
     */
    public static void writeCrashCount(int value) {
        File file = Protector.getInstance().getCrashCountFile();
        if (file == null || !file.exists() || !file.canWrite()) {
            return;
        }
        try {
            FileCopier.writeString(file,
                    Integer.toString(value < 0 ? 0 : value));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 自增闪退次数
     */
    public static void increment() {
        int crashCount = readCrashCount();
        // A -1 from an unreadable file becomes a write of 0, which the write itself then skips for
        // the same file.
        writeCrashCount(crashCount + 1);
    }

    /**
     * 重置闪退次数
     */
    public static void reset() {
        writeCrashCount(0);
    }
}
