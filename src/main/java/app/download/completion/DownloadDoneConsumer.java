/*
 * Takes the remaining download count from DownloadCompletionStrategy and deletes the finished
 * task's file by item id. When the count is zero, it also clears the stored order-play passback,
 * drops the player's current task, switches to play type 9 and refills data.
 */
package app.download.completion;

import app.audio.player.AudioPlayManager;
import app.audio.player.AudioTask;
import app.download.task.AudioDownloadManager;
import app.log2.SpaceShipLog;
import app.main.AppPrefs;
import app.play.order.PlayDataManager;
import io.reactivex.functions.Consumer;
/**
 * 回调后续操作
 *
 * 一种策略 一个类
 */
public class DownloadDoneConsumer implements Consumer<Integer> {

    public final DownloadCompletionStrategy strategy;
    public final AudioTask task;

    public DownloadDoneConsumer(DownloadCompletionStrategy strategy, AudioTask task) {
        this.strategy = strategy;
        this.task = task;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        // This runs before the count check, so the file is deleted whether or not other downloads
        // remain; task.playInfo must be non-null here.
        AudioDownloadManager.getInstance().deleteFile(task.playInfo.itemId);

        if (integer == 0) {

            SpaceShipLog.d(DownloadCompletionStrategy.TAG," 说明download都没了");
            AppPrefs.setCurrentOrderPlayPassBack("");
            AudioPlayManager.getInstance().setCurrentTask(null);
            // 切换播放类型 并填充数据
            PlayDataManager.getInstance().switchPlayType(9);
            // fillData comes after switchPlayType so the refill loads data for the newly selected
            // type.
            PlayDataManager.getInstance().fillData();

        } else {

            SpaceShipLog.d(DownloadCompletionStrategy.TAG," 说明download 还有");

        }

    }
}
