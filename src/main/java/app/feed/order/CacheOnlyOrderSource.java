package app.feed.order;

import app.audio.player.AudioTask;
import app.audio.player.PlayEntityRepository;
import app.thread.Schedulers;

import java.util.List;

import k.a.Observable;

/**
 * 缓存loader
 */
public class CacheOnlyOrderSource implements OrderSource {
    @Override
    public Observable<List<AudioTask>> loadItems() {
        // Reading and converting run on the async scheduler; results are delivered on the main
        // thread.
        return PlayEntityRepository.getUserEntityList()
                //转换
                .b(new LocalOrderConverter(this))
                .subscribeOn(Schedulers.ASYNC)
                .observeOn(Schedulers.MAIN);
    }
}
