/*
 * Deletes rows through the prepared statement that PlayDaoImpl keeps in deleteByUserIdStatement,
 * binding itemId as its only parameter, and returns the row count that executeUpdateDelete
 * reports. The statement is borrowed from the DAO's shared holder and handed back in finally once
 * the transaction has ended.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteByItemIdCallable implements Callable<Integer> {
    public final PlayDaoImpl playDao;
    public final String itemId;

    public DeleteByItemIdCallable(PlayDaoImpl playDao, String itemId) {
        this.playDao = playDao;
        this.itemId = itemId;
    }

    @Override
    public Integer call() throws Exception {
        // A null itemId is bound as SQL NULL rather than skipped, so parameter 1 is set either way
        // before execution.
        SupportSQLiteStatement _stmt = this.playDao.deleteByUserIdStatement.acquire();
        if (this.itemId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, this.itemId);
        }
        this.playDao.database.beginTransaction();
        try {
            Integer _result = _stmt.executeUpdateDelete();
            this.playDao.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.playDao.database.endTransaction();
            this.playDao.deleteByUserIdStatement.release(_stmt);
        }
    }
}
