/*
 * Loads the queue from locally stored play entities only. The repository's list is turned into
 * audio tasks on the async scheduler, and the result is delivered on the main scheduler.
 */
package app.feed.order;

import app.audio.player.AudioTask;
import app.audio.player.PlayEntityRepository;
import app.emotion.thread.Schedulers;

import java.util.List;

import io.reactivex.Observable;

/**
 * 缓存loader
 */
public class CacheOnlyOrderSource implements OrderSource {
    @Override
    public Observable<List<AudioTask>> loadItems() {
        return PlayEntityRepository.getUserEntityList()
                //转换
                .flatMapObservable(new LocalOrderConverter(this))
                .subscribeOn(Schedulers.ASYNC)
                .observeOn(Schedulers.MAIN);
    }
}
