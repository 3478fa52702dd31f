/*
 * Handles the end of a track in network order play. It moves the stored anchor to the next task's
 * item. Then, if the player's queue is empty, it clears the order-play passback, switches to play
 * type 9 and refills data.
 */
package app.download.completion;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.CollectionUtils;
import app.audio.order.OrderAudioDataHelper;
import app.audio.player.AudioPlayManager;
import app.audio.player.AudioTask;
import app.db.migration.entity.PlayInfoEntity;
import app.log2.SpaceShipLog;
import app.main.AppPrefs;
import app.play.order.PlayDataManager;

public class NetworkCompletionStrategy implements CompletionStrategy {


    public static final String TAG = "NetworkCompletionStrategy";
    @SuppressLint("RxJavaEmptyErrorConsumer")
    @Override
    public void onCompletion(AudioTask finished, AudioTask next) {
        SpaceShipLog.d(TAG,"顺播 next:  "+next);


        // The anchor is moved only when next exists and carries a non-empty item id; the update is
        // subscribed with no error handler and nothing waits for it.
        if (next != null) {
            PlayInfoEntity anchorEntity = next.playInfo;
            if (anchorEntity != null && !TextUtils.isEmpty(anchorEntity.itemId)) {
                //  更新 锚点
                OrderAudioDataHelper.updateAnchorItemId(AppPrefs.getCurrentOrderPlayPassBack(),
                        next.playInfo.itemId).subscribe();
            }
        }

        // The finished task is never read; only the player's current playQueue decides whether
        // order play has run out.
        if (CollectionUtils.isEmpty(AudioPlayManager.getInstance().playQueue)) {
            SpaceShipLog.d(TAG,"mTaskList is empty 说明顺播都没了");
            AppPrefs.setCurrentOrderPlayPassBack("");
            // 切换播放类型 并填充数据
            PlayDataManager.getInstance().switchPlayType(9);
            PlayDataManager.getInstance().fillData();
        } else {
            SpaceShipLog.d(TAG,"mTaskList not empty 说明顺播还有");
        }
    }


}
