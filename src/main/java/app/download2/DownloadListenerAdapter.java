package app.download2;

import e.b.G;
import e.b.H;

/**
 * 简单包装下载监听器，不需要实现所有接口，选择自己需要的重写
 */
public class DownloadListenerAdapter implements DownloadListener2 {
    /**
     * Every callback is an empty no-op, so subclasses override only the events they need.
     */
    @Override
    public void onStart(@G DownloadTask2 task) {

    }

    @Override
    public void onProgress(@G DownloadTask2 task, long downloaded, long total) {

    }

    @Override
    public void onError(@G DownloadTask2 task, @H Throwable e) {

    }

    @Override
    public void onComplete(@G DownloadTask2 task) {

    }

    @Override
    public void onSpeedUpdate(@G DownloadTask2 task, long bytesPerSecond, long timeCost) {

    }

    @Override
    public void onCancel(@G DownloadTask2 task) {

    }

    @Override
    public void onRetry(@G DownloadTask2 task) {

    }

    @Override
    public void onPause(@G DownloadTask2 task) {

    }

    @Override
    public void onResume(@G DownloadTask2 task) {

    }
}
