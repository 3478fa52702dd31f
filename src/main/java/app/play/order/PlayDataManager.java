/*
 * Singleton that holds the play-list source type and the strategies chosen for each type. It maps
 * a list type to an OrderSource for loading, a DeleteStrategy and a CompletionStrategy. It fills
 * the shared player's queue through the selected source and can swap that queue to a cached pager
 * of another type. The constructor attaches an OrderPlayDataBackgroundDetector to the shared
 * player and subscribes to the user's play-entity summaries, which PlayListItemsConsumer copies
 * into playItems for the lookup methods. playListType starts from the last saved source, and
 * switchPlayType saves each change.
 */
package app.play.order;

import android.annotation.SuppressLint;
import android.util.Log;

import com.kuaishou.athena.KwaiApp;

import androidx.annotation.NonNull;

import app.CollectionUtils;
import app.helper.StringUtils2;
import app.log2.SpaceShipLog;
import app.main.AppPrefs;
import app.audio.player.AudioPlayManager;
import app.audio.player.AudioTask;
import app.audio.player.PlayEntityRepository;
import app.download.completion.CompletionStrategy;
import app.download.delete.DeleteStrategy;
import app.feed.order.OrderSource;
import app.audio.model.AudioEventHolder;
import app.audio.model.AudioStub;
import app.audio.order.OrderAudioDataHelper;
import app.audio.player2.Player;
import app.db.migration.entity.ItemIdRankEntity;
import app.db.migration.entity.PlayInfoEntity;
import app.player.playlist.PlayListPage;
import app.kayak.pager.PagedRequest;
import app.util2.RxUtils;
import app.emotion.thread.Schedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class PlayDataManager {
    public static final String TAG = "PlayDataManager";
    /**
     * Disposed and replaced in subscribeToItems, so each refresh keeps only one live subscription.
     */
    public Disposable dataSubscription;
    /**
     * Refilled in place by PlayListItemsConsumer on the main thread, and read by indexOfItem,
     * containsItem and getItemAt.
     */
    public List<ItemIdRankEntity> playItems;
    public OrderPlayDataBackgroundDetector orderDetector;
    /**
     * Read from prefs at construction. switchPlayType saves each change, while setPlayingListType
     * changes it in memory only.
     */
    public int playListType = AppPrefs.getLastPlayListSource();
    /**
     * Types 2 and 4 both load from the network, and -1 maps to NOTHING. A type without an entry,
     * such as 9, gets null from getPlayType.
     */
    public HashMap<Integer, OrderSource> playTypeMap = new HashMap<>(8);
    public HashMap<Integer, DeleteStrategy> playModeMap;
    public HashMap<Integer, CompletionStrategy> playerMap;
    /**
     * Filled by putPageList and read by switchPlayListData and getOtherSourceType.
     */
    public HashMap<Integer, PagedRequest<PlayListPage, PlayInfoEntity>> pageListMap;

    /**
     * Class initialisation runs the constructor once, on the first getInstance call.
     */
    private static class InstanceHolder {
        public static PlayDataManager sInstance = new PlayDataManager();
    }

    public static PlayDataManager getInstance() {
        return InstanceHolder.sInstance;
    }

    public PlayDataManager() {
        playTypeMap.put(-1, OrderSource.NOTHING);
        playTypeMap.put(1, OrderSource.CACHE_ONLY);
        playTypeMap.put(3, OrderSource.SYNC);
        playTypeMap.put(4, OrderSource.NETWORK);
        playTypeMap.put(2, OrderSource.NETWORK);
        //播放队列的移除策略
        playModeMap = new HashMap<>(4);
        playModeMap.put(4, DeleteStrategy.NETWORK);
        playModeMap.put(2, DeleteStrategy.NETWORK);
        playModeMap.put(1, DeleteStrategy.PLAY);
        playModeMap.put(3, DeleteStrategy.DOWNLOAD);
        //播放完毕策略
        playerMap = new HashMap<>(4);
        playerMap.put(4, CompletionStrategy.NETWORK);
        playerMap.put(2, CompletionStrategy.NETWORK);
        playerMap.put(1, CompletionStrategy.PLAY);
        playerMap.put(3, CompletionStrategy.DOWNLOAD);
        pageListMap = new HashMap<>(2);
        //列表更新
        orderDetector = new OrderPlayDataBackgroundDetector();
        // The detector follows the shared player from the start; attachOrderDetector can move it
        // to another player.
        orderDetector.attachPlayManager(AudioPlayManager.getInstance());
        playItems = new ArrayList<>();
        // This must come after playItems is created, because the consumer clears and refills that
        // list.
        subscribeToItems();
    }

    private void subscribeToItems() {
        // Disposing first makes refresh replace the earlier subscription rather than add a second
        // one.
        RxUtils.dispose(dataSubscription);
        dataSubscription = PlayEntityRepository.getUserPlayEntitySummaries()
                .observeOn(Schedulers.MAIN)
                .subscribe(new PlayListItemsConsumer(this), Throwable::printStackTrace);
    }


    /**
     * Linear scan that returns the first matching index, or -1 when the list is empty or has no
     * match.
     */
    public int indexOfItem(String itemId) {
        if (!CollectionUtils.isEmpty(playItems)) {
            final int N = playItems.size();
            for (int i = 0; i < N; ++i) {
                if (StringUtils2.equals(itemId, playItems.get(i).itemId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public boolean containsItem(String itemId) {
        if (!CollectionUtils.isEmpty(playItems)) {
            for (ItemIdRankEntity playInfo : playItems) {
                if (StringUtils2.equals(itemId, playInfo.itemId)){
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * When the list is non-empty, position must lie within 0..size-1; an empty list returns null.
     */
    public ItemIdRankEntity getItemAt(int position) {
        if (!CollectionUtils.isEmpty(playItems)) {
            return playItems.get(position);
        }
        return null;
    }

    public void clearPageLists() {
        if (pageListMap != null) {
            pageListMap.clear();
        }
    }

    public void putPageList(int type, PagedRequest<PlayListPage, PlayInfoEntity> pager) {
        if (pageListMap != null) {
            pageListMap.put(type, pager);
        }
    }

    /**
     * Returns the first key in HashMap iteration order that differs from current, so with three
     * pagers the choice follows hash order. For example, keys {2,4} with current 2 give 4, and
     * keys {2} give -1.
     */
    public int getOtherSourceType(int current) {
        Set<Integer> keys = pageListMap.keySet();
        if (!CollectionUtils.isEmpty(keys)) {
            for (Integer temp : keys) {
                if (temp != current) {
                    SpaceShipLog.e(TAG, "getOtherSourceType  from  " + current + "   to " + temp);
                    return temp;
                }
            }
        }
        SpaceShipLog.e(TAG, "getOtherSourceType  from  " + current + "   to " + -1);
        return -1;
    }

    /**
     * Type -1 empties the queue. A type with no pager leaves the queue as it is. Otherwise the
     * queue is rebuilt from the pager's items, with the first one as current. playListType is not
     * changed here.
     */
    public void switchPlayListData(int to) {
        SpaceShipLog.d(TAG, "switchPlayListData  to:  " + to + "   mPageListMap.size()  " + pageListMap.size());
        if (pageListMap == null || pageListMap.size() == 0) {
            SpaceShipLog.d(TAG, "switchPlayListData  to:    size == 0 ");
            return;
        }
        // Reached only when at least one pager exists, because an empty map returns earlier.
        if (to == -1) {
            AudioPlayManager.getInstance().playQueue.clear();
            AudioPlayManager.getInstance().setCurrentTask(null);
            return;
        }
        PagedRequest<PlayListPage, PlayInfoEntity> pager = pageListMap.get(to);
        if (pager == null) {
            SpaceShipLog.d(TAG, "switchPlayListData  to:  " + to + "   not found  ");
            return;
        }
        AudioPlayManager.getInstance().playQueue.clear();
        List<PlayInfoEntity> infoEntityList = pager.getItems();
        if (!CollectionUtils.isEmpty(infoEntityList)) {
            for (int i = 0; i < infoEntityList.size(); i++) {
                AudioTask task = new AudioTask(infoEntityList.get(i));
                if (i == 0) {
                    AudioPlayManager.getInstance().setCurrentTask(task);
                }
                AudioPlayManager.getInstance().playQueue.add(task);
            }
        }else {
            SpaceShipLog.d(TAG, "switchPlayListData isEmpty"+"  pageList:  ");
            AudioPlayManager.getInstance().setCurrentTask(null);
        }

    }

    /**
     * Folds related codes into the four stored types: 9 gives 1, 7 gives 3, 6 gives 4, and
     * anything else, including -1, gives 2. Each result is saved to prefs.
     */
    public int switchPlayType(int type) {
        SpaceShipLog.d(TAG, "switchPlayType   " + type);
        switch (type) {
            case 1:
            case 9:
                playListType = 1;
                AppPrefs.setLastPlayListSource(playListType);
                break;
            case 3:
            case 7:
                playListType = 3;
                AppPrefs.setLastPlayListSource(playListType);
                break;
            case 4:
            case 6:
                playListType = 4;
                AppPrefs.setLastPlayListSource(playListType);
                break;
            default:
                playListType = 2;
                AppPrefs.setLastPlayListSource(playListType);
                break;
        }
        return playListType;
    }

    /**
     * Returns null for a type with no completion strategy, such as -1.
     */
    public CompletionStrategy getPlayerBySource(int playListType) {
        return playerMap != null ? playerMap.get(playListType) : null;
    }

    public @NonNull
    OrderSource getPlayType(int type) {
        return playTypeMap != null ? playTypeMap.get(type) : null;
    }

    public DeleteStrategy getPlayMode(int type) {
        return playModeMap != null ? playModeMap.get(type) : null;
    }

    @SuppressLint("CheckResult")
    public void fillData() {
        fillData(null);
    }

    @SuppressLint("CheckResult")
    public void fillData(PublishSubject<Boolean> subject) {
        SpaceShipLog.d(TAG, "fillData   mCurrentPlayListType:  " + playListType);
        PlayDataManager.getInstance().getPlayType(playListType).loadItems()
                .observeOn(Schedulers.MAIN)
                .subscribe(new PlayDataFillConsumer(this,subject), throwable -> {
                    SpaceShipLog.e(TAG, "fill Data error   \n" + Log.getStackTraceString(throwable));
                    if (subject != null) {
                        subject.onNext(false);
                    }
                });
    }

    public int getCurrentPlayListType() {
        return playListType;
    }

    public boolean isPlayListTypeThree() {
        return playListType == 3;
    }

    /**
     * Type 3 counts here even though its source is SYNC rather than NETWORK.
     */
    public boolean isNetworkType() {
        return playListType == 3 || playListType == 4 || playListType == 2;
    }

    public boolean isPlayTypeOne() {
        return playListType == 1;
    }

    /**
     * Resets the shared player to an empty state, then posts an empty event and a bare AudioStub
     * on the default EventBus so subscribers can react.
     */
    public void processNoData() {
        SpaceShipLog.e(TAG, "processNoData");
        AudioPlayManager.getInstance().setMute(false);
        AudioPlayManager.getInstance().releasePlayer();
        AudioPlayManager.getInstance().prepareNext();
        AudioPlayManager.getInstance().clear();
        AudioPlayManager.getInstance().setCurrentTask(null);
        EventBus.getDefault().post(new AudioEventHolder.AudioEventEmpty());
        EventBus.getDefault().post(new AudioStub());
    }

    /**
     * userId actually holds the saved pass-back. Stored order entities are moved from it to the
     * current user's id without waiting for the result, and the item subscription is then rebuilt.
     */
    public void refresh() {
        String userId = AppPrefs.getCurrentOrderPlayPassBack();
        if (!StringUtils2.isEmpty(userId)) {
            OrderAudioDataHelper.updateUserId(userId, KwaiApp.ME.userId)
                    .subscribe();
        }
        subscribeToItems();
    }

    public void attachOrderDetector(Player manager){
        orderDetector.attachPlayManager(manager);
    }

    /**
     * Changes the type in memory only; setLastListType saves a type separately.
     */
    public int setPlayingListType(int type) {
        playListType = type;
        return type;
    }

    public void setLastListType(int type) {
        AppPrefs.setLastPlayListSource(type);
    }
}
