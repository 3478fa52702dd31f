/*
 * Applies a fetched episode page to the player once the result is back on the main thread. An
 * empty page only ends the load. Otherwise each episode becomes an AudioTask: action 1 replaces
 * the whole playlist, and any other action inserts the tasks at the front. The response's sort
 * type is then saved for the current pass-back. Both branches clear the detector's loading flag,
 * because onItemChanged ignores item changes while that flag is set.
 */
package app.play.order;

import app.CollectionUtils;
import app.log2.SpaceShipLog;
import app.main.AppPrefs;
import app.audio.player.AudioTask;
import app.audio.player.PlayEntityRepository;
import app.audio.order.OrderAudioDataHelper;
import app.podcast.model.EpisodeInfo;
import app.feed.page.EpisodeListResponse;

import java.util.ArrayList;
import java.util.List;

public class OrderLoadConsumer implements io.reactivex.functions.Consumer<EpisodeListResponse> {
    public final int action;
    public final String itemId;
    public final OrderPlayDataBackgroundDetector detector;

    public OrderLoadConsumer(OrderPlayDataBackgroundDetector detector,int action, String itemId) {
        this.detector = detector;
        this.action = action;
        this.itemId = itemId;
    }

    @Override
    public void accept(EpisodeListResponse response) throws Exception {
        // Without this reset, an empty page would leave loading true and block every later load.
        if (CollectionUtils.isEmpty(response.list)) {
            detector.loading.set(false);
            SpaceShipLog.d(OrderPlayDataBackgroundDetector.TAG,"isLoading  false");
            SpaceShipLog.d(OrderPlayDataBackgroundDetector.TAG, "loadMore response is null:  " + action+" itemid:  "+itemId);
        } else {
            List<AudioTask> tasks = new ArrayList<>();
            for (EpisodeInfo info : response.list) {
                tasks.add(new AudioTask(PlayEntityRepository.createEntityFromEpisode(info)));
            }
            // The detector passes only 1 or -1. For example, action -1 inserts the new tasks at
            // index 0, ahead of the queued items.
            if (action == 1) {
                detector.playManager.setPlaylist(tasks);
            }else {
                detector.playManager.insertItems(0,tasks);
            }
            // The update is subscribed without any result handling, so a failure here does not
            // stop the flag from being cleared.
            OrderAudioDataHelper.updateSortType(AppPrefs.getCurrentOrderPlayPassBack(),response.sortType).subscribe();
            detector.loading.set(false);
            SpaceShipLog.d(OrderPlayDataBackgroundDetector.TAG,"isLoading  false");
        }
    }
}
