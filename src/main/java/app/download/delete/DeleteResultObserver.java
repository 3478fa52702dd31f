/*
 * Final subscriber of a network deletion. A result of 0 or any error clears the strategy's
 * deleting flag, while a result of 1 leaves that to the anchor update started in
 * DeleteNextTaskFunction.
 */
package app.download.delete;

import android.util.Log;

import app.log2.SpaceShipLog;
import app.util2.BaseSubscriber;
import io.reactivex.annotations.NonNull;
public class DeleteResultObserver extends BaseSubscriber<Integer> {

    public final NetworkDeleteStrategy strategy;

    public DeleteResultObserver(NetworkDeleteStrategy strategy) {
        this.strategy= strategy;
    }

    @Override
    public void onSuccess(@NonNull Integer integer) {
        if(integer==0){
            strategy.deleting.set(false);
        }
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        strategy.deleting.set(false);
        SpaceShipLog.e(NetworkDeleteStrategy.TAG, Log.getStackTraceString(throwable));
    }
}
