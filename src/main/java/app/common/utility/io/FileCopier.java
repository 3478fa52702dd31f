package app.common.utility.io;

import android.os.StatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers: sizes, free space, reading, copying and emptying folders.
 */
public final class FileCopier {
    private FileCopier() {
    }

    /** Free bytes on the volume that holds path; 0 when it cannot be read. */
    public static long getFreeSpace(String path) {
        try {
            StatFs stat = new StatFs(path);
            return stat.getAvailableBytes();
        } catch (Throwable t) {
            return 0;
        }
    }

    /** Total size of the files under dir (or of dir itself when it is a file). */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getDirSize(file);
            }
        }
        return size;
    }

    /** Deletes everything inside dir and keeps dir. */
    public static void deleteContents(File dir) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException("not a readable directory: " + dir);
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            if (!file.delete() && file.exists()) {
                throw new IOException("failed to delete file: " + file);
            }
        }
    }

    public static byte[] readBytes(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Copies the tree under src into dst, creating folders as needed. */
    public static void copyDirectory(File src, File dst) throws IOException {
        if (!src.isDirectory()) {
            throw new IOException("not a directory: " + src);
        }
        if (!dst.isDirectory() && !dst.mkdirs()) {
            throw new IOException("cannot create directory: " + dst);
        }
        File[] files = src.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            File target = new File(dst, file.getName());
            if (file.isDirectory()) {
                copyDirectory(file, target);
            } else {
                try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
