/*
 * Receives the result of a database-update Single and, on success, asks PlayDataManager to refill
 * its play data. Errors only print a stack trace.
 */
package app.audio.order;

import app.play.order.PlayDataManager;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * 数据库更新完成后 重新填充播放数据
 */
public class AudioSyncSubscriber extends DisposableSingleObserver<Integer> {

    private final PlayButtonListener listener;

    public AudioSyncSubscriber(PlayButtonListener listener) {
        this.listener = listener;
    }

    /**
     * The count is never checked, so an update that touched zero rows still triggers a refill.
     */
    @Override
    public void onSuccess(@io.reactivex.annotations.NonNull Integer integer) {
        PlayDataManager.getInstance().fillData();
    }

    @Override
    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
        e.printStackTrace();
    }
}
