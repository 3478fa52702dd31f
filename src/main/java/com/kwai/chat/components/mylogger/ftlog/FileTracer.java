package com.kwai.chat.components.mylogger.ftlog;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Writes trace lines to files in the config's folder. Files are named by day and block number; a new
 * block starts when the current one exceeds the block size, only the newest blocks are kept, and files
 * older than the keep period are deleted.
 */
public class FileTracer {

    private static final String TAG = "FileTracer";

    private final FileTracerConfig config;
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
    private int traceLevel = TraceLevel.ALL;
    private BufferedWriter writer;
    private File currentFile;
    private long lastFlush;
    private boolean quit;

    public FileTracer(FileTracerConfig config) {
        this.config = config;
        cleanExpired();
    }

    public void setTraceLevel(int traceLevel) {
        this.traceLevel = traceLevel;
    }

    public synchronized void trace(int level, String threadName, int tid, long time, String tag, String msg,
                                   Throwable tr) {
        if (quit || (traceLevel & level) == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(levelChar(level)).append('/').append(timeFormat.format(new Date(time)))
                .append(" [").append(threadName).append(' ').append(tid).append("][").append(tag).append("] ")
                .append(msg == null ? "" : msg);
        if (tr != null) {
            sb.append('\n').append(Log.getStackTraceString(tr));
        }
        sb.append('\n');
        try {
            BufferedWriter w = obtainWriter(time);
            w.write(sb.toString());
            if (time - lastFlush >= config.getFlushInterval()) {
                w.flush();
                lastFlush = time;
            }
        } catch (IOException e) {
            throw new IllegalStateException("log write failed", e);
        }
    }

    public synchronized void flush() {
        if (writer != null) {
            try {
                writer.flush();
            } catch (IOException e) {
                Log.w(TAG, "flush failed", e);
            }
        }
    }

    public synchronized void quit() {
        flush();
        closeWriter();
        quit = true;
    }

    private BufferedWriter obtainWriter(long time) throws IOException {
        String day = dayFormat.format(new Date(time));
        if (writer != null && currentFile != null && currentFile.getName().startsWith(day)
                && (config.getBlockSize() <= 0 || currentFile.length() < config.getBlockSize())) {
            return writer;
        }
        closeWriter();
        File folder = config.getRootFolder();
        if (folder == null) {
            throw new IOException("no log folder");
        }
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        int block = 1;
        File file;
        while (true) {
            file = new File(folder, day + "." + block + config.getFileExt());
            if (!file.exists() || config.getBlockSize() <= 0 || file.length() < config.getBlockSize()) {
                break;
            }
            block++;
        }
        currentFile = file;
        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8),
                Math.max(1024, config.getBufferSize()));
        trimBlocks(day);
        return writer;
    }

    private void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                Log.w(TAG, "close failed", e);
            }
            writer = null;
        }
    }

    private void trimBlocks(final String day) {
        File[] files = config.getRootFolder().listFiles(f -> f.isFile() && f.getName().startsWith(day + ".")
                && f.getName().endsWith(config.getFileExt()));
        if (files == null || files.length <= config.getMaxBlockCount()) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length - config.getMaxBlockCount(); i++) {
            if (!files[i].equals(currentFile)) {
                files[i].delete();
            }
        }
    }

    private void cleanExpired() {
        File folder = config.getRootFolder();
        if (folder == null || config.getKeepPeriod() <= 0) {
            return;
        }
        File[] files = folder.listFiles(f -> f.isFile() && f.getName().endsWith(config.getFileExt()));
        if (files == null) {
            return;
        }
        long oldest = System.currentTimeMillis() - config.getKeepPeriod();
        for (File f : files) {
            if (f.lastModified() < oldest) {
                f.delete();
            }
        }
    }

    private static char levelChar(int level) {
        switch (level) {
            case TraceLevel.VERBOSE:
                return 'V';
            case TraceLevel.DEBUG:
                return 'D';
            case TraceLevel.INFO:
                return 'I';
            case TraceLevel.WARN:
                return 'W';
            case TraceLevel.ERROR:
                return 'E';
            default:
                return 'A';
        }
    }
}
