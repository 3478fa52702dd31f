/*
 * Turns stored play entities into audio tasks for the cache-only source, first applying the saved
 * playlist play order to the player.
 */
package app.feed.order;

import app.CollectionUtils;
import app.audio.player.AudioPlayManager;
import app.audio.player.AudioTask;
import app.db.migration.entity.PlayInfoEntity;
import app.main.AppPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.annotations.NonNull;

public class LocalOrderConverter implements Function<List<PlayInfoEntity>, ObservableSource<List<AudioTask>>> {
    private final CacheOnlyOrderSource owner;

    public LocalOrderConverter(CacheOnlyOrderSource cacheOnlyOrderSource) {
        owner = cacheOnlyOrderSource;
    }

    @Override
    public ObservableSource<List<AudioTask>> apply(@NonNull List<PlayInfoEntity> playInfoEntities) throws Exception {
        // Looping is set from preferences before the emptiness check, so it takes effect even when
        // nothing is stored.
        AudioPlayManager.getInstance().setLooping(AppPrefs.getPlaylistPlayOrder());

        // A null or empty list yields one empty list, not a stream that completes with no item.
        if (CollectionUtils.isEmpty(playInfoEntities)) {
            return Observable.just(Collections.<AudioTask>emptyList());
        }

        // One task per entity, kept in the stored order.
        List<AudioTask> tasks = new ArrayList<>(playInfoEntities.size());
        for (PlayInfoEntity playInfoEntity : playInfoEntities) {
            tasks.add(new AudioTask(playInfoEntity));
        }
        return Observable.just(tasks);
    }
}
