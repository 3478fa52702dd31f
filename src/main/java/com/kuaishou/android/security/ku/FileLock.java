package com.kuaishou.android.security.ku;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Lock between threads and processes over one lock file (the plugin folder of the SDK).
 */
public class FileLock {

    private final ReentrantLock threadLock = new ReentrantLock();
    private final File file;
    private RandomAccessFile raf;
    private java.nio.channels.FileLock lock;

    public FileLock(Context context, String path) {
        this.file = new File(path);
    }

    public void lock() {
        threadLock.lock();
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            raf = new RandomAccessFile(file, "rw");
            FileChannel channel = raf.getChannel();
            lock = channel.lock();
        } catch (IOException | RuntimeException e) {
            // Without the file the lock only holds between threads of this process.
            closeQuietly();
        }
    }

    public void unlock() {
        try {
            if (lock != null) {
                lock.release();
            }
        } catch (IOException ignored) {
        } finally {
            lock = null;
            closeQuietly();
            if (threadLock.isHeldByCurrentThread()) {
                threadLock.unlock();
            }
        }
    }

    private void closeQuietly() {
        if (raf != null) {
            try {
                raf.close();
            } catch (IOException ignored) {
            }
            raf = null;
        }
    }
}
