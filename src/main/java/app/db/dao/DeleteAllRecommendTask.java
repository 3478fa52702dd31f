/*
 * Runs the DAO's shared delete-all statement inside a transaction and returns the number of rows
 * it affected, which is 0 when nothing was stored.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteAllRecommendTask implements Callable<Integer> {
    public final RecommendDaoImpl recommendDao;

    public DeleteAllRecommendTask(RecommendDaoImpl recommendDao) {
        this.recommendDao = recommendDao;
    }

    @Override
    public Integer call() throws Exception {
        Integer _result;
        // The statement is held from here until the release in the finally block, so it must be
        // returned on every path.
        SupportSQLiteStatement _stmt = this.recommendDao.deleteAllStatement.acquire();
        this.recommendDao.database.beginTransaction();
        try {
            _result = Integer.valueOf(_stmt.executeUpdateDelete());
            // Only reached when executeUpdateDelete succeeds; otherwise endTransaction rolls the
            // delete back.
            this.recommendDao.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.recommendDao.database.endTransaction();
            this.recommendDao.deleteAllStatement.release(_stmt);
        }
    }
}
