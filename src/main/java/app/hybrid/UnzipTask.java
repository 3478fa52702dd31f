/*
 * Unpacks a downloaded archive from the app files directory into the listener's target directory
 * and loads its manifest into ManifestCache. It then reports the archive size and deletes the
 * archive.
 */
package app.hybrid;

import android.content.Context;

import app.AppContextHolder;
import app.manifest.cache.ManifestCache;

import com.kwai.yoda.logger.ResultType;

import java.io.File;

public class UnzipTask implements Runnable {
    public final DownloadListener2 listener;

    public UnzipTask(DownloadListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Context context = AppContextHolder.get().getContext();
        String archivePath = context.getFilesDir() + File.separator + HttpDownloader.buildFileName(listener.url, listener.tag);
        try {
            ZipUtil.unzip(archivePath, listener.targetFile.getAbsolutePath());
            ManifestCache.loadManifest(listener.bizId);
        } catch (Exception exception) {
            exception.printStackTrace();
            // Unzip errors reach the callback as UNZIP_ERROR, and the archive cleanup below still
            // runs.
            if (listener.callback != null)
                listener.callback.onFailure(ResultType.UNZIP_ERROR, exception.getMessage());
        }
        File file = new File(archivePath);
        if (file.exists()) {
            // The size is read before the delete, since a deleted file reports length 0. This also
            // runs after a failed unzip, so the callback may receive onFailure and then onFinish.
            if (listener.callback != null)
                listener.callback.onFinish(file.length());
            file.delete();
        }
    }
}
