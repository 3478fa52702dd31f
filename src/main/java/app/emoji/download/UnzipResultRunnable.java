/*
 * Background step queued by EmojiDownloadCallback.completed. If ThirdEmotionManager does not
 * accept the downloaded target file as valid, it unzips the package and tells the manager's
 * download listener with an IOException only when unzipping fails. If the file is valid, it adds
 * the tagged package's id to the downloaded ids and reports completion to the listener.
 */
package app.emoji.download;

import com.kwai.emotion.core.ThirdEmotionManager;
import com.kwai.emotion.data.EmotionPackage;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;
import java.io.IOException;

public class UnzipResultRunnable implements Runnable {
    public final EmojiDownloadCallback callback;
    public final BaseDownloadTask task;

    public UnzipResultRunnable(EmojiDownloadCallback cb, BaseDownloadTask downloadTask) {
        this.callback = cb;
        this.task = downloadTask;
    }

    @Override
    public void run() {
        if (!ThirdEmotionManager.hasValidFile(callback.manager, new File(task.getTargetFilePath()))) {
            // A successful unzip here produces no listener callback from this runnable.
            boolean result = ThirdEmotionManager.unzipEmotion(callback.manager,callback.emotionPackage, callback.cdnUrl);
            //如果解压有问题，走error流程
            if (!result && ThirdEmotionManager.getDownloadListener(callback.manager) != null && task.getTag() instanceof EmotionPackage) {
                ThirdEmotionManager.getDownloadListener(callback.manager).onError((EmotionPackage) task.getTag(), new IOException("unzip Resource faild!"));
            }
        } else {
            // Any tag other than an EmotionPackage means nothing is recorded or reported.
            if (task.getTag() instanceof EmotionPackage) {
                ThirdEmotionManager.getDownloadedIds(callback.manager).add(((EmotionPackage) task.getTag()).mId);
                if (ThirdEmotionManager.getDownloadListener(callback.manager) != null) {
                    ThirdEmotionManager.getDownloadListener(callback.manager).onComplete(((EmotionPackage) task.getTag()));
                }
            }
        }
    }
}
