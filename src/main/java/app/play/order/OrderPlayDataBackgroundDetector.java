/*
 * Watches the player's item changes and decides whether to fetch more of an order list in the
 * background. onItemChanged first runs the completion strategy for the current list type. It then
 * skips types 1 and 3 and calls loadMore with action 1 or -1, depending on whether the player has
 * a next item. loadMore chains the entity lookup, OrderListMapper and OrderLoadConsumer. The
 * loading flag is shared with that consumer and with the error handler, which both clear it, so an
 * item change during a load does not start another one.
 */
package app.play.order;

import android.annotation.SuppressLint;
import android.util.Log;

import com.kuaishou.athena.KwaiApp;

import app.log2.SpaceShipLog;
import app.main.AppPrefs;
import app.audio.player.AudioTask;
import app.player.callback.AudioPlayerListener;
import app.audio.order.OrderAudioDataHelper;
import app.audio.player2.Player;
import app.emotion.thread.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;

public class OrderPlayDataBackgroundDetector extends AudioPlayerListener {
    public static final String TAG = "OrderPlayDataBackgroundDetector";
    public Player playManager;
    /**
     * Set at the start of loadMore and cleared by OrderLoadConsumer or the error handler. While it
     * is true, onItemChanged returns at once.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);

    @SuppressLint({"RxJavaEmptyErrorConsumer", "CheckResult"})
    private void loadMore(int action, String itemId) {
        loading.set(true);
        SpaceShipLog.d(TAG,"isLoading  true");
        SpaceShipLog.d(TAG, "loadMore  action:  " + action+" itemid:  "+itemId);
        // The entity is looked up by the current user id and the saved pass-back. Results switch
        // to the main thread before the consumer touches the player.
        OrderAudioDataHelper.findEntity(KwaiApp.ME.userId, AppPrefs.getCurrentOrderPlayPassBack())
                .flatMapObservable(new OrderListMapper(OrderPlayDataBackgroundDetector.this,action,itemId))
                .observeOn(Schedulers.MAIN)
                .subscribe(new OrderLoadConsumer(OrderPlayDataBackgroundDetector.this,action,itemId), throwable -> {
                    SpaceShipLog.e(TAG, Log.getStackTraceString(throwable));
                    // The flag is cleared on failure as well; otherwise every later item change
                    // would return early.
                    loading.set(false);
                    SpaceShipLog.d(TAG,"isLoading  false");
                });
    }

    public void attachPlayManager(Player manager) {
        SpaceShipLog.d(TAG, Thread.currentThread() + "   attach  manager:  " + manager);
        // A null manager is ignored, and the current one stays attached.
        if (manager == null) return;
        if (playManager != null) {
            // Leaving the previous player first keeps the detector registered on a single player,
            // so it does not react to two players' changes.
            playManager.removeListener(this);
        }
        playManager = manager;
        playManager.addListener(this);
    }

    @SuppressLint({"CheckResult", "RxJavaEmptyErrorConsumer"})
    @Override
    public void onItemChanged(AudioTask pre, AudioTask next) {
        // Changes that arrive during a load are dropped, not queued.
        if (loading.get()){
            SpaceShipLog.d(TAG,"loading  return");
            return;
        }
        if (pre == null || pre.playInfo == null) {
            SpaceShipLog.e(TAG, "onCompletion  pre is null");
            return;
        }
        int type = PlayDataManager.getInstance().getCurrentPlayListType();
        SpaceShipLog.d(TAG, "onCompletion  sourceType:  " + type+"   prePlay:  "+pre);
        // The completion strategy for the current list type runs before the type check, so it runs
        // for every type that has one.
        if (PlayDataManager.getInstance().getPlayerBySource(type) != null) {
            PlayDataManager.getInstance().getPlayerBySource(type).onCompletion(pre,next);
        }
        SpaceShipLog.d(TAG,"onPrepared  task:  "+pre+" playManager.getPlayOrder()  "+playManager.hasNext());
        // Types 1 and 3 get only the completion strategy above and never trigger a list load.
        if (type == 3 || type == 1) return;
        // With a next item and isItemSame(pre), action 1 replaces the playlist. With no next item
        // and checkItem(pre), action -1 inserts the fetched tasks at the front.
        if (playManager.hasNext() && playManager.isItemSame(pre)) {
            loadMore(1, pre.playInfo.itemId);
        } else if (!playManager.hasNext() && playManager.checkItem(pre)) {
            loadMore(-1, pre.playInfo.itemId);
        }
    }
}
