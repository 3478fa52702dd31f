/*
 * Downloads chat files and images into the ImageCacheManager cache directory through the
 * FileDownloader library, which init backs with an OkHttp client. Each request resolves a source
 * URL and a target file. startTask then either reports a cached file at once or creates a library
 * task whose callbacks all go to one shared ListenerAdapter. The adapter finds the caller's
 * DownloadListener2 in the static listeners map by task id and drops it when the task fails,
 * completes or pauses. A second static map, taskIds, links an id built from the URL and bare file
 * name to the library's path-based id, so cancel and clear can find a task from an origin URL
 * alone. Most updates to both maps run under the class lock.
 */
package download;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.system.ErrnoException;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.helper.StringUtils2;
import app.im.dispatch.BaseMessage;
import app.im.dispatch.ImManagerInternal;
import app.sdk.im.dispatch.cache.FileCacheUtils;
import imsdk.download.DownloadManager;
import app.download.manager.OkHttpDownloadConnection;
import app.chat.session.util.HttpHeaderProvider;
import app.chat.session.util.ImageCacheManager;
import app.sdk.im.dispatch.util.ListHost;
import app.chat.session.util.Logger2;
import app.message.model.ChatMessage;

import com.kwai.chat.components.mylogger.MyLog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.exception.FileDownloadGiveUpRetryException;
import com.liulishuo.filedownloader.exception.FileDownloadHttpException;
import com.liulishuo.filedownloader.exception.FileDownloadSecurityException;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import androidx.annotation.WorkerThread;
import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public class DownloadManagerImpl implements DownloadApi {

    public static FileDownloadListener            downloadListener;
    /**
     * Caller listeners keyed by library task id; startTask adds entries, and error, completion or
     * pause removes them.
     */
    public static SparseArray<DownloadManager.DownloadListener2> listeners;
    /**
     * Maps the id from URL plus bare file name to the id from URL plus absolute path; a missing
     * key reads as 0 from SparseIntArray.
     */
    public static SparseIntArray                  taskIds;

    /**
     * A new instance replaces the shared adapter and empties both maps for every instance, since
     * the fields are static.
     */
    public DownloadManagerImpl() {
        downloadListener = new ListenerAdapter();
        listeners = new SparseArray<>();
        taskIds = new SparseIntArray();
    }

    @Override
    public void download(
            final String key,
            final ChatMessage message, final String url, final String name,
            boolean highPriority,
            boolean forceDownload,
            @NonNull DownloadManager.DownloadListener2 listener) {
        // Invalid input gets local code -1 and error code 20001; a null listener is only logged,
        // since there is nobody to notify.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name) || listener == null) {
            MyLog.e("download param is illegal");
            if (listener != null) {
                listener.onErrorWithCode(-1, new IllegalArgumentException("download param is illegal"), 20001);
            }
            return;
        }
        // The name is used as given, so name "a.jpg" gives the file a.jpg directly inside the
        // cache directory.
        final File file = new File(ImageCacheManager.INSTANCE.getCacheDir(), name);
        // highPriority arrives in startTask as highRes, where it only decides whether progress is
        // reported.
        startTask(message, url, file, highPriority, forceDownload, listener);
    }

    @Override
    public void download(
            final String key,
            final ChatMessage message, final String url,
            boolean highPriority,
            boolean forceDownload,
            @NonNull DownloadManager.DownloadListener2 listener) {
        // -2 marks this overload's invalid input, unlike -1 and -3 in the other two download
        // methods.
        if (TextUtils.isEmpty(url) || listener == null) {
            MyLog.e("download param is illegal");
            if (listener != null) {
                listener.onErrorWithCode(-2, new IllegalArgumentException(" download param is illegal"), 20001);
            }
            return;
        }
        // Throws IllegalStateException when no origin URL is known; that escapes to the caller
        // instead of reaching the listener.
        Pair<String, String> res = resolveOriginUrl(url);

        // Downloads from the first origin URL into a cache file named by FileCacheUtils from the
        // given URL.
        final File file = new File(ImageCacheManager.INSTANCE.getCacheDir(), res.second);
        startTask(message, res.first, file, highPriority, forceDownload, listener);
    }

    @Override
    public void clearTask(BaseMessage message) {
        clear(message.getOriginUrl());
    }

    @Override
    public void cancelTask(BaseMessage message) {
        cancel(message.getOriginUrl());
    }

    @Override
    public void cancel(String originUrl) {
        Pair<String, String> res = resolveOriginUrl(originUrl);

        // Recomputes the short id that startTask stored from URL and bare file name, so taskIds
        // can give the library id to pause.
        int key = FileDownloadUtils.generateId(res.first, extractFileName(res.second));
        if (taskIds != null) {
            // For a URL that was never started here the lookup yields 0, and that is the id passed
            // to pause.
            FileDownloader.getImpl().pause(taskIds.get(key));
        }
    }

    @Override
    public void clear(String originUrl) {
        Pair<String, String> res = resolveOriginUrl(originUrl);

        int key = FileDownloadUtils.generateId(res.first, extractFileName(res.second));
        if (taskIds != null) {
            // Builds the same cache path the second download overload used, so the library clears
            // the task data for that file.
            FileDownloader.getImpl()
                    .clear(taskIds.get(key), new File(ImageCacheManager.INSTANCE.getCacheDir(), res.second).getAbsolutePath());
        }
    }

    /**
     * Returns the text after the last '/' or '\'. For example, "/data/cache/img.png" gives
     * "img.png", a string with no separator is returned whole, and one ending in a separator has
     * no match and gives "".
     */
    private String extractFileName(String exactUrl) {
        String fileName = "";
        String regex = "[^/\\\\]+$"; // match the last of '/' or '\' to the end
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(exactUrl);
        if (matcher.find()) {
            fileName = StringUtils2.emptyIfNull(matcher.group());
        }
        return fileName;
    }

    /**
     * first is the first known origin URL, used as the download source, and second is the cache
     * file name FileCacheUtils derives from url.
     */
    private Pair<String, String> resolveOriginUrl(String url) {
        FileCacheUtils fileCacheUtils = new FileCacheUtils(url);
        String fileName = fileCacheUtils.getFileName();

        List<String> originUrls = ImManagerInternal.getInstance().getOriginUrls(fileCacheUtils);
        if (originUrls.isEmpty()) {
            throw new IllegalStateException("resource origin url is null.");
        }
        String originUrl = originUrls.get(0);

        return new Pair<>(originUrl, fileName);
    }

    @Override
    public void init(Context context) {
        // The context must be an Application, or the cast throws ClassCastException; the library
        // then opens its connections through the OkHttp factory.
        FileDownloader.setupOnApplicationOnCreate((Application) context)
                .connectionCreator(new OkHttpDownloadConnection.Factory(buildHttpClient(), null)).commit();
    }

    /**
     * Sets a 10 s connect timeout and a read timeout of 0, which OkHttp treats as no limit. Up to
     * 6 idle connections are kept for 60 s each, with retry on connection failure and ListHost as
     * an application interceptor.
     */
    public static OkHttpClient.Builder buildHttpClient() {
        return new OkHttpClient.Builder().connectTimeout(10000, TimeUnit.MILLISECONDS)
                .addInterceptor(new ListHost())
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .connectionPool(new ConnectionPool(6, 60 * 1000, TimeUnit.MILLISECONDS))
                .retryOnConnectionFailure(true);
    }

    /**
     * Takes the library id directly, not the short id kept in taskIds.
     */
    public void pause(int id) {
        FileDownloader.getImpl().pause(id);
    }

    @Override
    public void downloadImage(
            ChatMessage message, final String imageUrl,
            boolean highRes,
            boolean forceDownload,
            boolean imWifiOpenShowHighImg,
            @NonNull DownloadManager.DownloadListener2 listener) {
        if (TextUtils.isEmpty(imageUrl) || listener == null) {
            MyLog.e("downloadImage param is illegal");
            if (listener != null) {
                listener.onErrorWithCode(-3, new IllegalArgumentException(" downloadImage param is illegal"), 20001);
            }
            return;
        }
        FileCacheUtils strategy = new FileCacheUtils(imageUrl);
        // The download URL comes from getDownloadUrl, but the cache file name comes from imageUrl
        // alone, so the choice of URL does not change the local file.
        final String url = ImManagerInternal.getInstance().getDownloadUrl(strategy, null, imWifiOpenShowHighImg);
        final File file = new File(ImageCacheManager.INSTANCE.getCacheDir(), strategy.getFileName());
        startTask(message, url, file, highRes, forceDownload, listener);
    }

    @WorkerThread
    private void startTask(final ChatMessage message,
                           final String realImageUrl, final File file,
                           boolean highRes,
                           boolean forceDownload,
                           final DownloadManager.DownloadListener2 listener) {
        // 文件保存路径
        final String originFileStorePath = file.getAbsolutePath();
        // 文件原始id，用于标识下载任务
        final int originTaskId = FileDownloadUtils.generateId(realImageUrl, originFileStorePath);
        // 由文件名生成的id，映射到原始id
        int taskId = FileDownloadUtils.generateId(realImageUrl, extractFileName(originFileStorePath));
        // Stored before the cache check, so cancel and clear can also map the id of a file that
        // was already cached.
        synchronized (DownloadManagerImpl.class) {
            taskIds.put(taskId, originTaskId);
        }

        // 如果命中本地缓存，直接回调
        if (!forceDownload && file.canRead() && file.length() > 0) {
            listener.onSuccess(originTaskId, originFileStorePath);
            return;
        }

        // 创建下载任务
        BaseDownloadTask task = FileDownloader.getImpl()
                .create(realImageUrl)
                .setTag(message)
                .setPath(originFileStorePath)
                .setListener(downloadListener);
        // The listener is keyed by the task's own id, which ListenerAdapter later reads back from
        // each callback. A request for a download still running joins the earlier caller, since
        // the library only warns the duplicate task and reports the outcome on the first one.
        int downloadTaskId = task.getId();
        // Joining nests: with callers a and b already joined, a third caller c wraps that pair,
        // and callbacks reach a, b, then c.
        synchronized (DownloadManagerImpl.class) {
            DownloadManager.DownloadListener2 running = listeners.get(downloadTaskId);
            listeners.put(downloadTaskId, running == null ? listener : new JoinedListener(running, listener));
        }

        // Headers are added after listener registration but before start, so every request carries
        // them.
        for (Map.Entry<String, String> entry : HttpHeaderProvider.getHeaders().entrySet()) {
            task.addHeader(entry.getKey(), entry.getValue());
        }

        // With highRes the library reports progress up to 200 times per download; otherwise no
        // progress callbacks are made, so ListenerAdapter.progress does not run for the task.
        if (highRes) {
            task.setCallbackProgressTimes(200);
        } else {
            task.setCallbackProgressIgnored();
        }
        // Must follow listener registration, because callbacks look the listener up by id and fall
        // back to the noop listener.
        task.start();
    }

    /**
     * Checks in order: HTTP status for FileDownloadHttpException, then the errno of a
     * ConnectException whose cause is a ConnectException wrapping an ErrnoException, then -1, -2
     * and -4 by exception type; anything else gives null.
     */
    @Nullable
    public static Integer toErrorCode(Throwable e) {
        if (e instanceof FileDownloadHttpException) {
            return ((FileDownloadHttpException) e).getCode();
        }

        int sdkInt = Build.VERSION.SDK_INT;

        if (e instanceof ConnectException) {
            Throwable t = e.getCause();
            if (t instanceof ConnectException && t.getCause() instanceof ErrnoException) {
                return ((ErrnoException) t.getCause()).errno;
            }
        }

        // ConnectException is a SocketException and both are IOExceptions, so this check must come
        // before the -4 case; a ConnectException without the errno chain lands here as -1.
        if (e instanceof SocketException) {
            return -1;
        }

        if (e instanceof FileDownloadSecurityException || e instanceof FileDownloadGiveUpRetryException) {
            return -2;
        }

        if (e instanceof IOException || e instanceof IllegalAccessException || e instanceof InterruptedException ||
                e instanceof IllegalArgumentException) {
            return -4;
        }

        return null;
    }

    /**
     * One library listener shared by all tasks, routing each callback by task id to the registered
     * DownloadListener2.
     */
    private static class ListenerAdapter extends FileDownloadListener {
        public final static DownloadManager.DownloadListener2 noopListener = new NoopDownloadListener();

        /**
         * Any id with no registered listener, such as one already removed, falls back to
         * noopListener.
         */
        private static DownloadManager.DownloadListener2 listenerFor(int id) {
            synchronized (DownloadManagerImpl.class) {
                return listeners.get(id, noopListener);
            }
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Logger2.d("DownloadManager onStart, key: " + task.getId());
            listenerFor(task.getId()).onStart(task.getId());
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // For example, 512 of 2048 bytes gives 25. A totalBytes of 0 makes the float division
            // Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
            int percent = (int) (soFarBytes * 1.0f / totalBytes * 100);
            Logger2.d("DownloadManager onRunning, key: " + task.getId() + " percent: " + percent);
            listenerFor(task.getId()).onProgress(task.getId(), percent, task.getSpeed());
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            Logger2.d("DownloadManager onPaused, key: " + task.getId());
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Logger2.d("DownloadManager onFail, key: " + task.getId() + e.getMessage());
            // toErrorCode may give null, which is passed on as is. taskIds keeps its entry here,
            // unlike on completion.
            listenerFor(task.getId()).onErrorWithCode(task.getId(), e, toErrorCode(e));
            synchronized (DownloadManagerImpl.class) {
                listeners.remove(task.getId());
            }
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            Logger2.d("DownloadManager onComplete, key: " + task.getId());
            // The tag is the ChatMessage set in startTask and may be null; the file is recorded in
            // the image cache before the listener hears of success.
            if (task.getTag() != null) {
                ChatMessage message = (ChatMessage) task.getTag();
                ImageCacheManager.INSTANCE.putUri(message, Uri.fromFile(new File(task.getTargetFilePath())));
            }
            synchronized (DownloadManagerImpl.class) {
                // taskIds is searched by value, the library id, and only the first matching entry
                // is removed.
                int index = taskIds.indexOfValue(task.getId());
                if (taskIds != null && index >= 0) {
                    taskIds.removeAt(index);
                }
            }
            // The listener is removed only after onSuccess returns, so callbacks for this id that
            // come later go to the noop listener.
            listenerFor(task.getId()).onSuccess(task.getId(), task.getTargetFilePath());
            synchronized (DownloadManagerImpl.class) {
                listeners.remove(task.getId());
            }

        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Logger2.d("DownloadManager onPaused, key: " + task.getId());
            // A paused task calls back no more, so a later download of the same file does not
            // join its listener.
            synchronized (DownloadManagerImpl.class) {
                listeners.remove(task.getId());
            }
        }
    }

    /** Passes each callback to the caller that started a download and to one that asked for it again. */
    private static class JoinedListener extends DownloadManager.DownloadListener2 {
        private final DownloadManager.DownloadListener2 first;
        private final DownloadManager.DownloadListener2 second;

        JoinedListener(DownloadManager.DownloadListener2 first, DownloadManager.DownloadListener2 second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public void onStart(int taskId) {
            // first is always called before second, and an exception thrown by first keeps second
            // from being called.
            first.onStart(taskId);
            second.onStart(taskId);
        }

        @Override
        public void onProgress(int taskId, int progress, int size) {
            first.onProgress(taskId, progress, size);
            second.onProgress(taskId, progress, size);
        }

        @Override
        public void onErrorWithCode(int taskId, Throwable e, Integer errorCode) {
            first.onErrorWithCode(taskId, e, errorCode);
            second.onErrorWithCode(taskId, e, errorCode);
        }

        @Override
        public void onSuccess(int taskId, String filePath) {
            first.onSuccess(taskId, filePath);
            second.onSuccess(taskId, filePath);
        }
    }

}
