/*
 * Common contract for where a play queue comes from. There is one shared instance per strategy:
 * local cache, downloaded items, network, or nothing.
 */
package app.feed.order;

import app.audio.player.AudioTask;

import java.util.List;

import io.reactivex.Observable;

public interface OrderSource {
    OrderSource CACHE_ONLY = new CacheOnlyOrderSource();
    OrderSource SYNC = new SyncOrderSource();
    OrderSource NETWORK = new NetworkOrderSource();
    OrderSource NOTHING = new EmptyOrderSource();

    Observable<List<AudioTask>> loadItems();
}
