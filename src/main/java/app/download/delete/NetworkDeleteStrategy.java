/*
 * Deletes items from a network order play list by saving deleted ids and, when needed, moving the
 * play anchor. The deleting flag is raised first and cleared when the related async work ends.
 * With a non-empty page, DeleteNextTaskFunction zips the save of page.extra with the order-entity
 * lookup, and DeleteResultObserver clears the flag.
 */
package app.download.delete;

import android.annotation.SuppressLint;

import app.CollectionUtils;
import app.audio.order.OrderAudioDataHelper;
import app.db.migration.entity.PlayInfoEntity;
import app.log2.SpaceShipLog;
import app.player.playlist.PlayListPage;
import app.helper.StringUtils2;
import com.kuaishou.athena.KwaiApp;
import io.reactivex.Single;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkDeleteStrategy implements DeleteStrategy{

    public static final String TAG = "NetWorkDeleteStrategy";

    public AtomicBoolean deleting = new AtomicBoolean(false);

    @SuppressLint("RxJavaEmptyErrorConsumer")
    @Override
    public void postDeleteEvent(PlayInfoEntity entity, PlayListPage page) {
        deleting.set(true);
        // With no page the entity goes through deleteItem; with an empty page, page.extra is saved
        // as the deleted ids. In both cases doFinally clears the flag once that work ends.
        if(page==null || CollectionUtils.isEmpty(page.items)){

            (page == null ? deleteItem(entity, false) : OrderAudioDataHelper.updateDeleteItems(
                    entity.passbackParam,
                    page.extra
            )).doFinally(()->deleting.set(false)).subscribe();
            return;
        }


        OrderAudioDataHelper.updateDeleteItems(
                entity.passbackParam,
                page.extra
        )
                .zipWith(OrderAudioDataHelper.findEntity(KwaiApp.ME.userId, entity.passbackParam),
                        new DeleteNextTaskFunction(this, page, entity))
                .subscribe(new DeleteResultObserver(this));

    }

    @Override
    public Single<Integer> deleteItem(PlayInfoEntity entity, boolean skip) {
        // skip returns 0 at once and leaves the flag unchanged.
        if (skip) {
            return Single.just(0);
        }
        deleting.set(true);
        // doFinally sits before flatMap, so the flag clears when the lookup ends, possibly before
        // DeleteTaskMapper's update has completed.
        return OrderAudioDataHelper.findEntity(KwaiApp.ME.userId, entity.passbackParam)
                .doFinally(()->deleting.set(false))
                .flatMap(new DeleteTaskMapper(this, entity));

    }

    @Override
    public boolean isDeleting() {

        SpaceShipLog.d(TAG,StringUtils2.builderOf("isDeleting   ").append(deleting.get()).toString());
        return deleting.get();
    }
}
