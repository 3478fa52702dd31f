/*
 * Deletes an entity from the play-list repository in two forms. postDeleteEvent subscribes to the
 * deletion itself, while deleteItem returns the Single for the caller to run. In both, the
 * deleting flag is raised first and cleared when the deletion ends.
 */
package app.download.delete;

import app.audio.player.PlayEntityRepository;
import app.db.migration.entity.PlayInfoEntity;
import app.player.playlist.PlayListPage;
import io.reactivex.Single;
import java.util.concurrent.atomic.AtomicBoolean;

public class PlayDeleteStrategy implements DeleteStrategy{

    public AtomicBoolean deleting = new AtomicBoolean(false);

    @Override
    public void postDeleteEvent(PlayInfoEntity entity, PlayListPage page) {
        deleting.set(true);
        PlayEntityRepository.deletePlayEntity(entity)
                .doFinally(()->deleting.set(false))
                .subscribe();
    }

    @Override
    public Single<Integer> deleteItem(PlayInfoEntity entity, boolean skip) {
        // skip is ignored here; the flag is raised at call time and stays set until the returned
        // Single is subscribed and finishes.
        deleting.set(true);
        return PlayEntityRepository.deletePlayEntity(entity)
                .doFinally(()->deleting.set(false));
    }

    @Override
    public boolean isDeleting() {
        return deleting.get();
    }
}
