// Stand-in for com.kwai.video.hodor.ExportMediaCacheTask of the Kwai media cache "Hodor" (not
// served on any registry): downloads a media URL into an export file with OkHttp, on a background
// thread, reporting started/progress/finished/failed/cancelled to its callback. A pause keeps what
// was written and resume goes on from there (HTTP Range). A finished file is registered with
// Hodor.onFullyCached(cacheKey, 0).
package com.kwai.video.hodor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ExportMediaCacheTask {

    public interface ExportMediaCacheTaskCallback {
        void onTaskStatusChanged(TaskInfo taskInfo);

        void onCdnReport(TaskInfo taskInfo);
    }

    public static class TaskInfo extends BaseTaskInfo {
        boolean loadFromCache;

        public boolean isLoadFromCache() {
            return loadFromCache;
        }
    }

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<>(), r -> {
                Thread thread = new Thread(r, "hodor-export");
                thread.setDaemon(true);
                return thread;
            });

    private final String url;
    private final Map<String, String> headers;
    private final String cacheKey;
    private final String exportFilePath;
    private volatile int priority;
    private volatile ExportMediaCacheTaskCallback callback;
    private volatile boolean paused;
    private volatile boolean cancelled;
    private volatile boolean running;
    private volatile Call call;

    public ExportMediaCacheTask(String url, Map<String, String> headers, String cacheKey, String exportFilePath) {
        this.url = url;
        this.headers = headers != null ? new HashMap<>(headers) : new HashMap<>();
        this.cacheKey = cacheKey;
        this.exportFilePath = exportFilePath;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setExportMediaCacheTaskCallback(ExportMediaCacheTaskCallback callback) {
        this.callback = callback;
    }

    public synchronized void submit() {
        if (running || cancelled) {
            return;
        }
        paused = false;
        running = true;
        EXECUTOR.execute(new Job(priority, SEQUENCE.incrementAndGet()));
    }

    public void pause() {
        paused = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    public void resume() {
        submit();
    }

    public void cancel() {
        cancelled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
        if (!running) {
            new File(exportFilePath + ".tmp").delete();
            report(BaseTaskInfo.STATE_CANCELLED, 0, 0, 0, false);
        }
    }

    private void report(int state, long progress, long total, int error, boolean fromCache) {
        ExportMediaCacheTaskCallback cb = callback;
        if (cb == null) {
            return;
        }
        TaskInfo info = new TaskInfo();
        info.taskState = state;
        info.progressBytes = progress;
        info.totalBytes = total;
        info.errorCode = error;
        info.loadFromCache = fromCache;
        cb.onTaskStatusChanged(info);
        if (state == BaseTaskInfo.STATE_FINISHED) {
            cb.onCdnReport(info);
        }
    }

    private void download() {
        File target = new File(exportFilePath);
        if (target.exists() && target.length() > 0 && Hodor.instance().isFullyCached(cacheKey, 0)) {
            report(BaseTaskInfo.STATE_STARTED, 0, target.length(), 0, true);
            report(BaseTaskInfo.STATE_FINISHED, target.length(), target.length(), 0, true);
            return;
        }
        File temp = new File(exportFilePath + ".tmp");
        File parent = temp.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        long offset = temp.exists() ? temp.length() : 0;
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (offset > 0) {
            builder.header("Range", "bytes=" + offset + "-");
        }
        report(BaseTaskInfo.STATE_STARTED, offset, 0, 0, false);
        long written = offset;
        long total = 0;
        try {
            call = CLIENT.newCall(builder.build());
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    report(BaseTaskInfo.STATE_FAILED, written, total, response.code(), false);
                    return;
                }
                boolean append = offset > 0 && response.code() == 206;
                if (!append) {
                    written = 0;
                }
                ResponseBody body = response.body();
                long length = body != null ? body.contentLength() : -1;
                total = length >= 0 ? written + length : 0;
                if (body != null) {
                    try (InputStream in = body.byteStream();
                         FileOutputStream out = new FileOutputStream(temp, append)) {
                        byte[] buffer = new byte[16 * 1024];
                        int n;
                        long lastReport = 0;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            written += n;
                            long now = System.currentTimeMillis();
                            if (now - lastReport >= 200) {
                                lastReport = now;
                                report(BaseTaskInfo.STATE_PROGRESS, written, total, 0, false);
                            }
                        }
                    }
                }
            }
            if (total <= 0) {
                total = written;
            }
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                report(BaseTaskInfo.STATE_FAILED, written, total, BaseTaskInfo.ERROR_IO, false);
                return;
            }
            Hodor.instance().onFullyCached(cacheKey, 0);
            report(BaseTaskInfo.STATE_PROGRESS, written, total, 0, false);
            report(BaseTaskInfo.STATE_FINISHED, written, total, 0, false);
        } catch (IOException e) {
            if (cancelled) {
                temp.delete();
                report(BaseTaskInfo.STATE_CANCELLED, written, total, 0, false);
            } else if (!paused) {
                report(BaseTaskInfo.STATE_FAILED, written, total, BaseTaskInfo.ERROR_NETWORK, false);
            }
        } finally {
            call = null;
        }
    }

    /** Higher priority first; equal priorities in the order submitted. */
    private final class Job implements Runnable, Comparable<Job> {
        private final int jobPriority;
        private final long sequence;

        Job(int jobPriority, long sequence) {
            this.jobPriority = jobPriority;
            this.sequence = sequence;
        }

        @Override
        public void run() {
            try {
                if (cancelled) {
                    new File(exportFilePath + ".tmp").delete();
                    report(BaseTaskInfo.STATE_CANCELLED, 0, 0, 0, false);
                } else if (!paused) {
                    download();
                }
            } finally {
                running = false;
            }
        }

        @Override
        public int compareTo(Job other) {
            if (jobPriority != other.jobPriority) {
                return Integer.compare(other.jobPriority, jobPriority);
            }
            return Long.compare(sequence, other.sequence);
        }
    }
}
