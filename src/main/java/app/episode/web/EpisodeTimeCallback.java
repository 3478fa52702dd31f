/*
 * Runs once the queued play entity has been inserted: it saves the entity's passback as the
 * current order-play passback and then tells PlayDataManager to refill its data.
 */
package app.episode.web;

import app.main.AppPrefs;
import app.play.order.PlayDataManager;
import app.db.migration.entity.PlayInfoEntity;
import app.util2.BaseSubscriber;

import io.reactivex.annotations.NonNull;

public class EpisodeTimeCallback extends BaseSubscriber<Long> {
    public final ContentWebEventHandler handler;
    public final PlayInfoEntity entity;

    public EpisodeTimeCallback(ContentWebEventHandler handler, PlayInfoEntity entity) {
        this.handler = handler;
        this.entity = entity;
    }

    @Override
    public void onSuccess(@NonNull Long aLong) {
        AppPrefs.setCurrentOrderPlayPassBack(this.entity.passbackParam);
        PlayDataManager.getInstance().fillData();
    }
}
