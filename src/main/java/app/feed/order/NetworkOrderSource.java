/*
 * Loads the subscription queue from the server. It looks up the stored subscription record for the
 * current user and pass-back key, turns the record into an episode-list request, and converts the
 * response into audio tasks.
 */
package app.feed.order;

import com.kuaishou.athena.KwaiApp;

import app.audio.order.OrderAudioDataHelper;
import app.audio.player.AudioTask;
import app.main.AppPrefs;

import java.util.List;

import io.reactivex.Observable;

/**
 * 联网加载订阅
 */
public class NetworkOrderSource implements OrderSource {
    @Override
    public Observable<List<AudioTask>> loadItems() {
        return OrderAudioDataHelper.findEntity(KwaiApp.ME.userId, AppPrefs.getCurrentOrderPlayPassBack())
                .flatMapObservable(new OrderListRequestMapper(this))
                //将返回数据转换
                .flatMap(new ResponseToOrderConverter(this));

    }

}
