/*
 * Acts on the count of remaining play-list entities. A nonzero count only logs. A zero count leads
 * either to the no-data path, when no order-play passback is stored, or to a lookup of the order
 * entity for that passback, handled by PlayListEntityObserver.
 */
package app.download.completion;

import android.text.TextUtils;

import app.audio.order.OrderAudioDataHelper;
import app.log2.SpaceShipLog;
import app.main.AppPrefs;
import app.play.order.PlayDataManager;
import app.emotion.thread.Schedulers;
import app.util2.BaseSubscriber;
import com.kuaishou.athena.KwaiApp;
import io.reactivex.annotations.NonNull;
public class PlayListEmptyObserver extends BaseSubscriber<Integer> {
    public final PlayListCompletionStrategy strategy;

    public PlayListEmptyObserver(PlayListCompletionStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void onSuccess(@NonNull Integer integer) {
        if (integer == 0) {
            //说明待播列表该类 源都没了
            String currentOrderPlayPassBack = AppPrefs.getCurrentOrderPlayPassBack();
            SpaceShipLog.d(PlayListCompletionStrategy.TAG,"mTaskList is empty " +
                    "说明 待播 都没了  "+currentOrderPlayPassBack);
            // Without a stored passback there is no order to return to, so the lookup is skipped
            // and processNoData runs instead.
            if (TextUtils.isEmpty(currentOrderPlayPassBack)) {
                PlayDataManager.getInstance().processNoData();
                return;
            }
            OrderAudioDataHelper.findEntity(KwaiApp.ME.userId,
                    currentOrderPlayPassBack)
                    .observeOn(Schedulers.MAIN)
                    .subscribe(new PlayListEntityObserver(this));


        } else {
            SpaceShipLog.d(PlayListCompletionStrategy.TAG,"mTaskList not empty 说明 待播 还有");

        }
    }
}
