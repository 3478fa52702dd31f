/*
 * Executes PlayDaoImpl's deleteInvalidStatement inside a transaction with no arguments bound and
 * returns the number of rows it changed, releasing the pooled statement afterwards.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteInvalidPlaysCallable implements Callable<Integer> {
    public final PlayDaoImpl playDao;

    public DeleteInvalidPlaysCallable(PlayDaoImpl playDao) {
        this.playDao = playDao;
    }

    @Override
    public Integer call() throws Exception {
        SupportSQLiteStatement _stmt = this.playDao.deleteInvalidStatement.acquire();
        this.playDao.database.beginTransaction();
        try {
            Integer _result = _stmt.executeUpdateDelete();
            this.playDao.database.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction runs before release, so the statement goes back to the holder only
            // after the commit or rollback has finished.
            this.playDao.database.endTransaction();
            this.playDao.deleteInvalidStatement.release(_stmt);
        }
    }
}
