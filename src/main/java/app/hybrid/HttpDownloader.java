/*
 * Starts an asynchronous download with the Android Networking library after checking the input
 * and, when asked, checking that the device is on Wi-Fi. The file is saved in the app's files
 * directory under a name built from the tag and the URL's extension. A DownloadListener2 carrying
 * the url, tag, target file, bizId and callback receives the outcome.
 */
package app.hybrid;

import android.text.TextUtils;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.kwai.yoda.logger.ResultType;

import androidx.annotation.NonNull;

import app.helper.StringUtils2;
import app.AppContextHolder;
import app.util4.NetworkUtils2;

import java.io.File;

public class HttpDownloader {
    public static final  String TAG="YodaHttpRequest";

    /**
     * Keeps the extension of the URL's last path segment and puts the tag in front of it. For
     * example, url ".../res/pkg.zip" with tag "offline" gives "offline.zip", and a last segment
     * with no dot gives just "offline". Any query string after the last dot stays in the
     * extension.
     */
    public static String buildFileName(String url,String tag) {
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        int dotIndex = fileName.lastIndexOf(".");
        String extensionName = dotIndex < 0 ? "" : fileName.substring(dotIndex);
        return StringUtils2.builderOf(tag).append(extensionName).toString();
    }

    /**
     * 下载文件并回调
     * @param url url
     * @param tag tag
     * @param callback 回调接口
     */
    public static void downloadFile(
            @NonNull String bizId, String url, boolean isDownloadOnlyWifi,
            String tag,File targetFile, LoadCallback callback) {

        // An empty url or tag is the only failure reported before a request is made, and it is
        // reported as ResultType.OTHER.
        if ((TextUtils.isEmpty(url) || TextUtils.isEmpty(tag))) {
            if (callback != null) {
                callback.onFailure(ResultType.OTHER, "params invalid");
            }
            return;
        }
        // 仅WiFi下载时检查网络类型
        if (isDownloadOnlyWifi
                && !"WIFI".equals(NetworkUtils2.getNetworkType(
                AppContextHolder.get().getContext()))) {
            // When not on Wi-Fi the method returns silently: no request is made and the callback
            // is not called.
            return;
        }
        // 下载文件到应用files目录
        String filesDir = AppContextHolder.get().getContext().getFilesDir().getAbsolutePath();
        String localFile = buildFileName(url,tag);
        ANRequest request = new ANRequest.DownloadBuilder<>(url, filesDir, localFile)
                .setTag(tag)
                .setPriority(Priority.MEDIUM).build();
        request.startDownload(new DownloadListener2(url,tag,targetFile,bizId,callback));
    }

}
