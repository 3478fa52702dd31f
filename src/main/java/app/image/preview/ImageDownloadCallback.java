/*
 * Download callback used when a preview image is saved. onUrlReady queues a download of the
 * reported URL into destDir on the thread pool and reports through SaveImageDownloadListener.
 * onResult shows the success string or the failure string.
 */
package app.image.preview;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.utils.ToastUtil;
import com.velbeno.download.DownloadTask;

import app.download.manager.DownloadManager;
import app.image.ImageDownloader;
import app.thread.ThreadPool;

public class ImageDownloadCallback implements ImageDownloader.DownloadCallback {

    public final ImagePreviewFragment imagePreviewFragment;

    public final String fileName;

    public final String destDir;

    public ImageDownloadCallback(final ImagePreviewFragment imagePreviewFragment, final String fileName, final String destDir) {
        this.imagePreviewFragment = imagePreviewFragment;
        this.fileName = fileName;
        this.destDir = destDir;
    }

    @Override
    public void onUrlReady(final String url) {
        // fileName already starts with a separator. So destDir "<DCIM>" and fileName "/article42"
        // give "<DCIM>/article42.gif", which is the path the listener later hands to the media
        // scanner.
        final String destinationFileName = fileName + ".gif";
        final String outerDestDir = destDir;
        // The request is built and queued on a pool thread, so onUrlReady returns without doing
        // that work on the calling thread.
        ThreadPool.execute(() -> {
            final DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(url);
            request.setDestinationDir(outerDestDir);
            request.setDestinationFileName(destinationFileName);
            DownloadManager.getInstance().download(request, new ImagePreviewFragment.SaveImageDownloadListener(outerDestDir, destinationFileName));
        });
    }

    @Override
    public void onResult(final boolean success) {
        ToastUtil.showToast(KwaiApp.theApp.getString(success ? R.string.oah : R.string.nah));
    }
}
