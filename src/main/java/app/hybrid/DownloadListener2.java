/*
 * Connects a download request to the next step. When the download finishes, it hands itself to
 * TaskExecutor inside a new UnzipTask. When the download fails, it logs the error detail and
 * reports FETCH_URL_ERROR to the callback. The fields are final and public, so whatever receives
 * this listener can read the request's url, tag, target file, bizId and callback.
 */
package app.hybrid;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.kwai.yoda.logger.ResultType;

import app.async.TaskExecutor;
import app.util4.LogUtils;

import java.io.File;

/**
 * 下载完成后回调，提交解压任务；下载失败时通知回调
 */
public final class DownloadListener2 implements DownloadListener {
    public final  File targetFile;
    public final String tag;
    public final String bizId;
    public final String url;

    public final LoadCallback callback;

    public DownloadListener2(String url, String tag,File targetFile, String bizId,
                             LoadCallback callback) {
        this.url = url;
        this.tag = tag;
        this.targetFile = targetFile;
        this.bizId = bizId;
        this.callback = callback;
    }

    /**
     * 下载成功后，提交解压任务
     */
    @Override
    public void onDownloadComplete() {
        TaskExecutor.submit(new UnzipTask(this));
    }

    /**
     * The callback is optional; when it is null, a failure is only logged.
     */
    @Override
    public void onError(ANError aNError) {
        LogUtils.error(HttpDownloader.TAG,"error message : " + aNError .getErrorDetail());
        if (callback!=null){
            callback.onFailure(ResultType.FETCH_URL_ERROR, aNError.getMessage());
        }
    }
}
