/*
 * Supplies empty bodies for the nine DownloadListener2 callbacks it overrides, so a listener
 * subclass overrides only the events it cares about. Each method here does nothing and returns at
 * once.
 */
package app.download2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
/**
 * 简单包装下载监听器，不需要实现所有接口，选择自己需要的重写
 */
public class DownloadListenerAdapter implements DownloadListener2 {
    @Override
    public void onStart(@NonNull DownloadTask2 task) {

    }

    @Override
    public void onProgress(@NonNull DownloadTask2 task, long downloaded, long total) {

    }

    /**
     * The throwable is nullable, so overrides must not assume an error always comes with an
     * exception attached.
     */
    @Override
    public void onError(@NonNull DownloadTask2 task, @Nullable Throwable e) {

    }

    @Override
    public void onComplete(@NonNull DownloadTask2 task) {

    }

    @Override
    public void onSpeedUpdate(@NonNull DownloadTask2 task, long bytesPerSecond, long timeCost) {

    }

    @Override
    public void onCancel(@NonNull DownloadTask2 task) {

    }

    @Override
    public void onRetry(@NonNull DownloadTask2 task) {

    }

    @Override
    public void onPause(@NonNull DownloadTask2 task) {

    }

    @Override
    public void onResume(@NonNull DownloadTask2 task) {

    }
}
