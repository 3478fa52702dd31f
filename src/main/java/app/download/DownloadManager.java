/*
 * Downloads resource files on a fixed pool of worker threads and merges requests for the same URL
 * into one Task. enqueueRequest adds each request to a Task found through pendingByUrl, or creates
 * a new one, and submits a Worker while fewer than MAX_CONCURRENT are running. A Worker polls
 * tasks and downloads each to a temporary file named from the URL's MD5. Under the tasks lock, it
 * then marks the task finished, drops it from pendingByUrl and hands the file to every merged
 * request. All shared state is guarded by the monitor of tasks.
 */
package app.download;

import androidx.annotation.Nullable;

import com.athena.retrofit.utils.HttpUtil;
import com.kuaishou.athena.KwaiApp;

import app.async.NamedThreadFactory;
import app.io.FileCopier;
import i.t.e.s.crypto.Md5Util;
import im.sdk.evmero.Analytics;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 资源文件下载管理，相同URL的请求合并为一个下载任务。
 */

public class DownloadManager {

    /**
     * Size of the thread pool, and the ceiling checked before another Worker is submitted.
     */
    public static final int MAX_CONCURRENT = 5;
    /**
     * Statuses are compared by order, PENDING < RUNNING < FINISHED; Worker stops when it polls any
     * task above RUNNING.
     */
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_FINISHED = 2;
    public static final int STATUS_RUNNING = 1;
    /**
     * Queue of tasks waiting for a worker. Its monitor also guards pendingByUrl, each task's
     * requests and status, and listener notification.
     */
    public final LinkedList<Task> tasks = new LinkedList<>();
    /**
     * Holds a URL's task from enqueue until its worker finishes it, including while it downloads,
     * so a later request for the same URL joins that task.
     */
    public final HashMap<String, Task> pendingByUrl = new HashMap<>();
    /**
     * Counts workers inside run; the worker increments it itself when it starts, not at submit
     * time.
     */
    public AtomicInteger runningCount = new AtomicInteger(0);
    public File saveDir;
    public ExecutorService executorService = Executors.newFixedThreadPool(MAX_CONCURRENT, new NamedThreadFactory("res-download"));

    /**
     * Holder idiom: the instance is created when getInstance first touches this class.
     */
    public static class InstanceHolder {
        public static DownloadManager instance = new DownloadManager();
    }

    public static DownloadManager getInstance() {
        return InstanceHolder.instance;
    }

    public RequestBuilder newRequestBuilder() {
        return new RequestBuilder();
    }

    public void setSaveDir(File saveDir) {
        this.saveDir = saveDir;
    }

    public void enqueue(String url, File target, Object tag, DownloadListener2 listener) {
        Request2 request = new Request2();
        request.url = url;
        request.target = target;
        request.tag = tag;
        request.listener = listener;
        enqueueRequest(request);
    }

    /**
     * Example: two requests for one URL with targets a.png and b.png share one task that downloads
     * to md5(url)_tmp. The second request only adds itself to that task's request list.
     */
    public void enqueueRequest(Request2 request) {
        synchronized (tasks) {
            Task existing = pendingByUrl.get(request.url);
            if (existing == null) {
                existing = new Task();
                existing.url = request.url;
                // The temporary name depends only on the URL. saveDir must be set before a task is
                // created for it to take effect.
                String path = Md5Util.md5HexOfString(request.url) + "_tmp";
                existing.target = new File(saveDir == null ? KwaiApp.RESOURCE_DIR : saveDir, path);
                pendingByUrl.put(request.url, existing);
                tasks.add(existing);
            }

            existing.requests.add(request);
            existing.resumable |= request.resumable;
            // 启动等待线程
            if (runningCount.get() < MAX_CONCURRENT) {
                // Recreates the pool after destroy, so enqueueing still works once the pool has
                // been shut down.
                if (executorService.isShutdown()) {
                    executorService = Executors.newFixedThreadPool(MAX_CONCURRENT, new NamedThreadFactory("res-download"));
                }
                executorService.submit(new Worker());
            }
        }
    }

    public void enqueueAll(Collection<Request2> events) {
        enqueueAll(events, null);
    }

    /**
     * A non-null listener replaces each request's own listener, while null keeps them. Holding the
     * lock across the loop stops workers from polling until the whole batch is queued.
     */
    public void enqueueAll(Collection<Request2> events, DownloadListener2 listener) {
        synchronized (tasks) {
            for (Request2 r : events) {
                r.listener = listener == null ? r.listener : listener;
                enqueueRequest(r);
            }
        }
    }

    public void destroy() {
        executorService.shutdown();
    }

    /**
     * Called under the tasks lock after the download. Example with targets A, B, A: the temporary
     * file is renamed to A, then copied to B, and the third request is reported complete with A.
     * If the file is missing, every request fails.
     */
    private void notifyListeners(Task task) {
        File newFile = null;
        boolean targetExists = task.target.exists();
        for (Request2 r : task.requests) {
            if (!targetExists) {
                if (r.listener != null) {
                    r.listener.onFailed(r.url, r.tag);
                }
            } else {
                if (newFile == null) {
                    // 第一个请求，直接重命名文件
                    if (task.target.renameTo(r.target)) {
                        newFile = r.target;
                        if (r.listener != null) {
                            r.listener.onCompleted(newFile, r.url, r.tag);
                        }
                    } else if (r.listener != null) {
                        r.listener.onFailed(r.url, r.tag);
                    }
                } else if (!r.target.equals(newFile)) {
                    // 我们允许请求的目标不一样，这时候会复制出多个副本
                    try {
                        FileCopier.copyFile(newFile, r.target, true);
                        if (r.listener != null) {
                            r.listener.onCompleted(r.target, r.url, r.tag);
                        }
                    } catch (IOException e) {
                        if (r.listener != null) {
                            r.listener.onFailed(r.url, r.tag);
                        }
                    }
                } else {
                    if (r.listener != null) {
                        r.listener.onCompleted(r.target, r.url, r.tag);
                    }
                }
            }
        }
    }

    public static class Request2 {
        public String url;
        public File target;
        public DownloadListener2 listener;
        public Object tag;
        public boolean resumable;
    }

    public interface DownloadListener2 {
        void onCompleted(File target, String url, @Nullable Object tag);

        void onFailed(String url, @Nullable Object tag);
    }

    class Worker implements Runnable {

        @Override
        public void run() {
            // Each worker keeps taking tasks until the queue is empty, so one worker may run
            // several downloads in turn.
            runningCount.incrementAndGet();
            while (true) {
                Task task;
                synchronized (tasks) {
                    task = tasks.poll();
                    if (task == null || task.status > STATUS_RUNNING) {
                        runningCount.decrementAndGet();
                        return;
                    } else {
                        task.status = STATUS_RUNNING;
                    }
                }
                try {
                    // The download runs outside the lock, so other threads can enqueue or poll in
                    // the meantime.
                    HttpUtil.downloadFile(task.url, task.target, null, 0);
                    //如果为空，则删除
                    if (task.target.exists() && task.target.length() == 0) {
                        // An empty file is logged and deleted, which makes notifyListeners report
                        // failure for every merged request.
                        Map<String, String> dict = new HashMap<>();
                        dict.put("url", task.url);
                        dict.put("file", task.target.getAbsolutePath());
                        Analytics.get().logEvent("RES_DOWNLOAD_EMPTY_FILE", dict);
                        task.target.delete();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Removes the partial file so that listeners get onFailed rather than a
                    // truncated file.
                    task.target.delete();
                } finally {
                    // Status change, map removal and notification happen in one locked step. A
                    // request that arrives afterwards therefore starts a new task instead of
                    // joining one whose listeners have already been called.
                    synchronized (tasks) {
                        task.status = STATUS_FINISHED;
                        pendingByUrl.remove(task.url);
                        notifyListeners(task);
                    }
                }
            }
        }
    }

    public static class RequestBuilder {
        public Request2 request = new Request2();

        public RequestBuilder setUrl(String url) {
            request.url = url;
            return this;
        }

        public RequestBuilder setTag(Object tag) {
            request.tag = tag;
            return this;
        }

        public RequestBuilder setTarget(File target) {
            request.target = target;
            return this;
        }

        public RequestBuilder setListener(DownloadListener2 listener) {
            request.listener = listener;
            return this;
        }

        public RequestBuilder setResumable(boolean resumable) {
            request.resumable = resumable;
            return this;
        }

        public Request2 build() {
            return request;
        }
    }

    static class Task {
        public String url;
        public File target;
        public List<DownloadManager.Request2> requests = new ArrayList<>();
        public int status;
        public boolean resumable;

        public Task() {
            status = STATUS_PENDING;
        }
    }
}
