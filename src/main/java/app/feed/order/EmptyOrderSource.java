/*
 * An order source that loads nothing: subscribers get completion with no list emitted.
 */
package app.feed.order;

import app.audio.player.AudioTask;

import java.util.List;

import io.reactivex.Observable;

/**
 * 空数据
 */
public class EmptyOrderSource implements OrderSource {
    @Override
    public Observable<List<AudioTask>> loadItems() {
        return Observable.empty();
    }
}
