/*
 * Runs after the play-order save completes. It gives the entity a passback parameter if it lacks
 * one, stores it in preferences as the current order passback, and refills PlayDataManager. The
 * emitted Long is not read.
 */
package app.audio.player;

import android.text.TextUtils;

import com.kuaishou.athena.business.audio.AudioPresenter;

import app.log2.SpaceShipLog;
import app.main.AppPrefs;
import app.play.order.PlayDataManager;
import app.db.migration.entity.PlayInfoEntity;
import io.reactivex.observers.DisposableSingleObserver;

import io.reactivex.annotations.NonNull;

public class OrderSaveObserver extends DisposableSingleObserver<Long> {
    public final PlayInfoEntity entity;
    public final AudioPresenter presenter;

    public OrderSaveObserver(AudioPresenter presenter, PlayInfoEntity itemIfo) {
        this.presenter = presenter;
        this.entity = itemIfo;
    }

    @Override
    public void onSuccess(@NonNull Long aLong) {
        // Builds a fallback from the item id: itemId 42 gives "recoItemId:42".
        if (TextUtils.isEmpty(entity.passbackParam))
            entity.passbackParam = "recoItemId:" + entity.itemId;
        AppPrefs.setCurrentOrderPlayPassBack(entity.passbackParam);

        SpaceShipLog.d("AudioPresenter", "updateOrderListData  insert  " + entity.passbackParam);
        PlayDataManager.getInstance().fillData();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // A failure only prints the stack trace; preferences and play data are left untouched.
        e.printStackTrace();
    }
}
