package app.log4;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Writes log lines into the block files that its {@link LogFolderRules} names. Lines are kept in a
 * buffer that is flushed when it holds flushBuffSize characters or every flushInterval seconds, or
 * written at once when the rules ask for synchronous writes.
 */
public class FileTracer2 extends Tracer {
    private static final String[] LEVEL_NAMES = {"V", "D", "I", "W", "E", "A"};

    private final LogFolderRules config;
    private final LogFileNaming naming;
    private final StringBuilder buffer = new StringBuilder();
    private final ScheduledExecutorService executor;
    private volatile int maxBufferSize;
    private volatile long flushIntervalSeconds;

    public FileTracer2(int level, boolean enable, LogFileNaming naming, LogFolderRules config) {
        setTraceLevel(level);
        setEnabled(enable);
        this.naming = naming;
        this.config = config;
        this.maxBufferSize = config.getFlushBuffSize();
        this.flushIntervalSeconds = config.getFlushInterval();
        final String threadName = config.getThreadName();
        this.executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, threadName);
            t.setDaemon(true);
            return t;
        });
        scheduleFlush();
        executor.execute(new CleanupTask(this));
    }

    public LogFolderRules getConfig() {
        return config;
    }

    public LogFileNaming getNaming() {
        return naming;
    }

    private void scheduleFlush() {
        long interval = Math.max(1, flushIntervalSeconds);
        executor.schedule(() -> {
            flush();
            scheduleFlush();
        }, interval, TimeUnit.SECONDS);
    }

    public void setFileKeepPeriod(long millis) {
        config.setKeepPeriod(millis);
    }

    public void setMaxBufferSize(int size) {
        this.maxBufferSize = size;
    }

    public void setFlushInterval(long seconds) {
        this.flushIntervalSeconds = seconds;
    }

    /** Deletes the work folders except those of the given days (0 today, 1 yesterday, ...). */
    public void cleanAllNonRetentionDays(int[] retentionDays) {
        executor.execute(() -> config.cleanAllNonRetentionDays(retentionDays));
    }

    private static String levelName(int level) {
        int index = Integer.numberOfTrailingZeros(level);
        return index >= 0 && index < LEVEL_NAMES.length ? LEVEL_NAMES[index] : String.valueOf(level);
    }

    @Override
    public void write(int level, String threadName, long tid, long time, String tag, String message,
            String exception) {
        StringBuilder line = new StringBuilder();
        line.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time)))
                .append(' ').append(levelName(level))
                .append(" [").append(threadName).append(':').append(tid).append("] ");
        if (tag != null && !tag.isEmpty()) {
            line.append('[').append(tag).append("] ");
        }
        line.append(message);
        if (exception != null && !exception.isEmpty()) {
            line.append('\n').append(exception);
        }
        line.append('\n');
        doTrace(line.toString());
    }

    @Override
    public void doTrace(String message) {
        if (!config.isBufferEnabled()) {
            append(message, time());
            return;
        }
        boolean full;
        synchronized (buffer) {
            buffer.append(message);
            full = buffer.length() >= maxBufferSize;
        }
        if (full) {
            executor.execute(this::flush);
        }
    }

    private static long time() {
        return System.currentTimeMillis();
    }

    /** Writes what the buffer holds to the current block file. */
    public void flush() {
        String pending;
        synchronized (buffer) {
            if (buffer.length() == 0) {
                return;
            }
            pending = buffer.toString();
            buffer.setLength(0);
        }
        append(pending, time());
    }

    private synchronized void append(String text, long time) {
        File root = config.getLogFileRootFolder();
        if (root == null) {
            return;
        }
        File file = config.getWorkFile(time);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
