/*
 * Deletes one recommendation entity through the DAO's deletion adapter inside a transaction and
 * returns the number of rows removed, 0 when no stored row matches it.
 */
package app.db.dao;

import app.db.migration.entity.EpisodeRecommendEntity;

import java.util.concurrent.Callable;

public class DeleteRecommendTask implements Callable<Integer> {
    public final EpisodeRecommendEntity info;
    public final RecommendDaoImpl recommendDao;

    public DeleteRecommendTask(RecommendDaoImpl recommendDao, EpisodeRecommendEntity info) {
        this.recommendDao = recommendDao;
        this.info = info;
    }

    @Override
    public Integer call() throws Exception {
        this.recommendDao.database.beginTransaction();
        try {
            // handle binds the entity through the adapter, runs the delete once and returns the
            // rows it affected.
            int _result = this.recommendDao.deletionAdapter.handle(this.info) + 0;
            this.recommendDao.database.setTransactionSuccessful();
            return Integer.valueOf(_result);
        } finally {
            // Rolls back unless setTransactionSuccessful was reached.
            this.recommendDao.database.endTransaction();
        }
    }
}
