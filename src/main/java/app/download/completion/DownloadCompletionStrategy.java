/*
 * Counts the download records still stored once a track ends, then hands that count on the main
 * thread to DownloadDoneConsumer. That consumer removes the finished file and switches play type
 * when none remain; a failed count is only logged.
 */
package app.download.completion;

import android.util.Log;

import app.audio.player.AudioTask;
import app.download.task.DownloadManager;
import app.log2.SpaceShipLog;
import app.emotion.thread.Schedulers;
import io.reactivex.functions.Consumer;
public class DownloadCompletionStrategy implements CompletionStrategy {

    public static final String TAG = "DownloadCompletionStrategy";

    /**
     * The count arrives asynchronously, so the finished task is handled after this method returns;
     * next is not used by this strategy.
     */
    @Override
    public void onCompletion(AudioTask finished, AudioTask next) {

        //查看 download 是否有数据

        DownloadManager.countEntities().observeOn(Schedulers.MAIN)
                .subscribe(new DownloadDoneConsumer(this, finished),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                                SpaceShipLog.e(TAG, Log.getStackTraceString(throwable));
                            }
                        });
    }
}
