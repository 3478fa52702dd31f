package kuaishou.perf.util.tool;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * File descriptor limits of this process.
 */
public final class FileDescriptorUtils {
    private FileDescriptorUtils() {
    }

    /** The soft limit of open files from /proc/self/limits, or defaultValue when unreadable. */
    public static int getMaxFdCount(int defaultValue) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/limits"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Max open files")) {
                    String[] parts = line.substring("Max open files".length()).trim().split("\\s+");
                    return Integer.parseInt(parts[0]);
                }
            }
        } catch (Exception ignored) {
        }
        return defaultValue;
    }
}
