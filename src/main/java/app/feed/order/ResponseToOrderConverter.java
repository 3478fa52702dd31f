/*
 * Converts the server's episode list into audio tasks for the network source. It also stores the
 * sort type returned with that list in the subscription record for the current pass-back key.
 */
package app.feed.order;

import app.CollectionUtils;
import app.audio.order.OrderAudioDataHelper;
import app.audio.player.AudioTask;
import app.audio.player.PlayEntityRepository;
import app.feed.page.EpisodeListResponse;
import app.main.AppPrefs;
import app.podcast.model.EpisodeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.annotations.NonNull;

/**
 * response转换
 */
public class ResponseToOrderConverter implements Function<EpisodeListResponse, ObservableSource<List<AudioTask>>> {
    private final NetworkOrderSource owner;

    public ResponseToOrderConverter(NetworkOrderSource networkOrderSource) {
        owner = networkOrderSource;
    }

    @Override
    public ObservableSource<List<AudioTask>> apply(@NonNull EpisodeListResponse episodeListResponse) throws Exception {

        // A null or empty list returns an empty task list early, so in that case the returned sort
        // type is not stored.
        if (CollectionUtils.isEmpty(episodeListResponse.list)) {
            return Observable.just(Collections.<AudioTask>emptyList());
        }

        List<AudioTask> tasks = new ArrayList<>(episodeListResponse.list.size());
        for (EpisodeInfo playInfoEntity : episodeListResponse.list) {
            // Each episode is first made into a play entity and then into a task, keeping the
            // server's order.
            tasks.add(new AudioTask(PlayEntityRepository.createEntityFromEpisode(playInfoEntity)));
        }

        //更新订阅表联网返回的排序方式
        OrderAudioDataHelper.updateSortType(AppPrefs.getCurrentOrderPlayPassBack(), episodeListResponse.sortType)
                .subscribe();
        // The sort-type update above is subscribed with no handlers, and its outcome is not part
        // of the returned stream.
        return Observable.just(tasks);
    }
}
