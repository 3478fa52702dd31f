/*
 * Inserts one recommendation entity through the DAO's insertion adapter inside a transaction and
 * returns null, because the Completable built from it only signals completion or an error.
 */
package app.db.dao;

import app.db.migration.entity.EpisodeRecommendEntity;

import java.util.concurrent.Callable;

public class InsertRecommendTask implements Callable<Void> {
    public final EpisodeRecommendEntity item;
    public final RecommendDaoImpl recommendDao;

    public InsertRecommendTask(RecommendDaoImpl recommendDao, EpisodeRecommendEntity item) {
        this.recommendDao = recommendDao;
        this.item = item;
    }

    @Override
    public Void call() throws Exception {
        this.recommendDao.database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back.
            this.recommendDao.insertionAdapter.insert(this.item);
            this.recommendDao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.recommendDao.database.endTransaction();
        }
    }
}
