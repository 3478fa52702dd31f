/*
 * Runs PlayDaoImpl's updateUserIdByUserIdStatement with userId as parameter 1 and itemId as
 * parameter 2 and returns the row count it reports. Like the other callables in this package, it
 * acquires the shared statement, executes it in a transaction, and releases it only after the
 * transaction has ended.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteByUserAndItemCallable implements Callable<Integer> {
    public final PlayDaoImpl playDao;
    public final String userId;
    public final String itemId;

    public DeleteByUserAndItemCallable(PlayDaoImpl playDao, String userId, String itemId) {
        this.playDao = playDao;
        this.userId = userId;
        this.itemId = itemId;
    }

    @Override
    public Integer call() throws Exception {
        // Either value may be null; each is then bound as SQL NULL so the positional parameters
        // stay aligned.
        SupportSQLiteStatement _stmt = this.playDao.updateUserIdByUserIdStatement.acquire();
        if (this.userId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, this.userId);
        }
        if (this.itemId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, this.itemId);
        }
        this.playDao.database.beginTransaction();
        try {
            Integer _result = _stmt.executeUpdateDelete();
            this.playDao.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.playDao.database.endTransaction();
            this.playDao.updateUserIdByUserIdStatement.release(_stmt);
        }
    }
}
