/*
 * Removes rows via DurationDaoImpl's clearStatement, binding rank as parameter 1 and passbackParam
 * as parameter 2, and returns how many rows the statement changed. The statement is acquired from
 * the DAO's shared holder, run inside a transaction and released in finally so it can be reused.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteByRankAndPassbackCallable implements Callable<Integer> {
    public final DurationDaoImpl durationDao;
    public final int rank;
    public final String passbackParam;

    public DeleteByRankAndPassbackCallable(DurationDaoImpl durationDao, int rank, String passbackParam) {
        this.durationDao = durationDao;
        this.rank = rank;
        this.passbackParam = passbackParam;
    }

    @Override
    public Integer call() throws Exception {
        SupportSQLiteStatement _stmt = this.durationDao.clearStatement.acquire();
        _stmt.bindLong(1, this.rank);
        if (this.passbackParam == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, this.passbackParam);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the change back.
        this.durationDao.database.beginTransaction();
        try {
            Integer _result = _stmt.executeUpdateDelete();
            this.durationDao.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.durationDao.database.endTransaction();
            this.durationDao.clearStatement.release(_stmt);
        }
    }
}
