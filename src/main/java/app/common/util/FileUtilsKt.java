package app.common.util;

import androidx.annotation.WorkerThread;

import java.io.File;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Null-tolerant helpers for File. They return a default or false instead of throwing on a null
 * receiver.
 */
public final class FileUtilsKt {

    /**
     * Binary units: KB = 1024, MB = 1024 * 1024, GB = 1024 * 1024 * 1024 bytes.
     */
    public static final long KB = 1024L;
    public static final long MB = 1048576L;
    public static final long GB = 1073741824L;

    /**
     * Deletes this file, and all of its contents when a directory.
     */
    public static final void deleteRecursively(@org.jetbrains.annotations.Nullable()
    java.io.File file) {
        if (file == null) {
            return;
        }
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null when the directory cannot be read. Because this returns
            // early, the directory itself is then not deleted either.
            if (children == null) {
                return;
            }
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // Children are removed first because File.delete fails on a non-empty directory. Its
        // boolean result is ignored, so a failure here is silent.
        file.delete();
    }

    /**
     * Returns the length of this file, or the summed length of all files below it when a directory.
     */
    public static final long totalSize(@org.jetbrains.annotations.Nullable()
    java.io.File file) {
        long size = 0L;
        if (file == null) {
            return 0L;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // A directory that cannot be listed counts as 0 bytes rather than failing the whole
            // sum.
            if (children == null) {
                return 0L;
            }
            for (File child : children) {
                size += totalSize(child);
            }
        } else {
            // length() is 0 for a file that does not exist, so missing files add nothing.
            size = 0L + file.length();
        }
        return size;
    }

/**
 * Reads the entire contents of this file as UTF-8, or returns an empty string when there is no file.
 */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String readText(@org.jetbrains.annotations.Nullable()
    java.io.File file) {
        if (file != null) {
            // Only a null receiver yields "". A file that is missing or unreadable makes the
            // library read throw instead.
            String text = FilesKt.readText(file, Charsets.UTF_8);
            if (text != null) {
                return text;
            }
        }
        return "";
    }

    /**
     * Writes [data] as UTF-8 to the file, appending when [append] is set.
     * Returns false when there is no file.
     */
    @WorkerThread
    public static final boolean writeText(@org.jetbrains.annotations.Nullable()
    java.io.File file, @org.jetbrains.annotations.NotNull()
    java.lang.String data, boolean append) {
        if (file == null) {
            return false;
        }
        byte[] bytes = data.getBytes(Charsets.UTF_8);
        return writeBytes(file, bytes, append);
    }

    /**
     * Writes [data] to the file, appending when [append] is set.
     * Returns false when there is no file.
     */
    @WorkerThread
    public static final boolean writeBytes(@org.jetbrains.annotations.Nullable()
    java.io.File file, @org.jetbrains.annotations.NotNull()
    byte[] data, boolean append) {
        if (file == null) {
            return false;
        }
        if (append) {
            // appendBytes creates the file when it does not exist yet.
            FilesKt.appendBytes(file, data);
        } else {
            FilesKt.writeBytes(file, data);
        }
        return true;
    }

    /**
     * Reads the entire contents of this input stream.
     * Writes the data to the file, appending when [append] is set.
     * Returns false when there is no file.
     */
    @WorkerThread
    public static final boolean writeStream(@org.jetbrains.annotations.Nullable()
    java.io.File file, @org.jetbrains.annotations.NotNull()
    java.io.InputStream stream, boolean append) {
        if (file == null) {
            return false;
        }
        // The whole stream is read into memory before anything is written, so large streams cost
        // their full size in heap.
        return writeBytes(file, ByteStreamsKt.readBytes(stream), append);
    }

    /**
     * Copies [file] to this file; an existing target is only replaced when [append] is not set.
     * Returns false when there is no target or the copy fails.
     */
    @WorkerThread
    public static final boolean copyFile(@org.jetbrains.annotations.Nullable()
    java.io.File target, @org.jetbrains.annotations.NotNull()
    java.io.File file, boolean append) {
        boolean copied = false;
        if (target == null) {
            return false;
        }
        // With overwrite false, copyTo throws when the target already exists. append=true
        // therefore never appends: an existing target makes the method return false.
        boolean overwrite = !append;
        try {
            // 8192 is the default copy buffer size
            FilesKt.copyTo(file, target, overwrite, 8192);
            // Reached only if copyTo did not throw.
            copied = true;
        } catch (Exception e) {
            // a failed copy is reported through the return value
        }
        return copied;
    }
}
