/*
 * Declares the download contract that one module in the SDK configuration provides. It covers two
 * URL-based downloads, an image download and cancel or clear by message or origin URL, with
 * progress and outcome reported through a DownloadListener2.
 */
package download;

import androidx.annotation.NonNull;

import app.im.dispatch.BaseMessage;
import imsdk.download.DownloadManager;
import app.message.model.ChatMessage;

public interface DownloadApi extends Module {

    void download(
            final String key,
            ChatMessage message, String fileUrl, String fileName,
            boolean highPriority,
            boolean forceDownload,
            @NonNull DownloadManager.DownloadListener2 listener);

    void download(
            final String key,
            ChatMessage message, String originUrl,
            boolean highPriority,
            boolean forceDownload,
            @NonNull DownloadManager.DownloadListener2 listener);

    void downloadImage(
            ChatMessage message, String imageUrl,
            boolean highRes,
            boolean forceDownload,
            boolean imWifiOpenShowHighImg,
            @NonNull DownloadManager.DownloadListener2 listener);

    /**
     * In DownloadManagerImpl, clearTask and cancelTask read the message's origin URL and pass it
     * to clear and cancel.
     */
    void clearTask(BaseMessage message);

    /**
     * cancel the download task by origin url
     */
    void cancel(String originUrl);

    /**
     * cancel the download task then delete association file
     */
    void clear(String originUrl);

    void cancelTask(BaseMessage message);
}
