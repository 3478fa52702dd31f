/*
 * Finishes the play-list completion chain. A found order entity selects the play type from its
 * source and refills data, while a failed lookup falls back to the no-data path.
 */
package app.download.completion;

import android.util.Log;

import app.db.migration.entity.OrderPlayInfoEntity;
import app.play.order.PlayDataManager;
import app.log2.SpaceShipLog;
import app.util2.BaseSubscriber;
import io.reactivex.annotations.NonNull;
public class PlayListEntityObserver extends BaseSubscriber<OrderPlayInfoEntity> {

    public final PlayListEmptyObserver emptyObserver;

    public PlayListEntityObserver(PlayListEmptyObserver emptyObserver) {
        this.emptyObserver = emptyObserver;
    }

    @Override
    public void onSuccess(@NonNull OrderPlayInfoEntity orderPlayInfoEntity) {
        // The value switchPlayType returns is only logged here; fillData must follow the switch so
        // the loaded data matches the new type.
        int sourceType = PlayDataManager.getInstance().switchPlayType(
                orderPlayInfoEntity.source);

        SpaceShipLog.d(PlayListCompletionStrategy.TAG,"findEntity : "+orderPlayInfoEntity+
                " \n  sourceType  "+sourceType);
        PlayDataManager.getInstance().fillData();

    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        SpaceShipLog.d(PlayListCompletionStrategy.TAG,Log.getStackTraceString(throwable));
        //查询失败
        PlayDataManager.getInstance().processNoData();
    }
}
