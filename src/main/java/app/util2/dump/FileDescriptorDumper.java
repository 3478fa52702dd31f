package app.util2.dump;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The process's open file descriptors (from /proc/self/fd), for crash reports.
 */
public final class FileDescriptorDumper {
    private static final File FD_DIR = new File("/proc/self/fd");

    private FileDescriptorDumper() {
    }

    /** Number of open descriptors. */
    public static String dumpFileDescriptorInfo() {
        String[] fds = FD_DIR.list();
        return "fd count: " + (fds == null ? 0 : fds.length);
    }

    /** Each open descriptor and what it points to. */
    public static InputStream fileDescriptorStream() {
        StringBuilder sb = new StringBuilder();
        File[] fds = FD_DIR.listFiles();
        if (fds != null) {
            for (File fd : fds) {
                String target;
                try {
                    target = fd.getCanonicalPath();
                } catch (IOException e) {
                    target = "?";
                }
                sb.append(fd.getName()).append(" -> ").append(target).append('\n');
            }
        }
        return new ByteArrayInputStream(sb.toString().getBytes(StandardCharsets.UTF_8));
    }
}
