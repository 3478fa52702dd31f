/*
 * Binds sort, sortType and passbackParam to the dao's deleteByUserStatement, executes it inside a
 * transaction, and returns the number of rows it affected.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdateSortTask implements Callable<Integer> {
    final public PlayDao playDao;
    final public int sort;
    final public int sortType;
    final public String passbackParam;

    public UpdateSortTask(PlayDao playDao, int sort, int sortType, String passbackParam) {
        this.playDao = playDao;
        this.sort = sort;
        this.sortType = sortType;
        this.passbackParam = passbackParam;
    }

    @Override
    public Integer call() throws Exception {
        // The statement is borrowed from the shared deleteByUserStatement and must be released in
        // the finally block, even when execution fails.
        final SupportSQLiteStatement stmt = this.playDao.deleteByUserStatement.acquire();
        // Values are bound by position: sort at 1, sortType at 2 and passbackParam at 3. The
        // statement's placeholders must expect them in exactly that order.
        stmt.bindLong(1, sort);
        stmt.bindLong(2, sortType);
        if (passbackParam == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, passbackParam);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back. The statement is released in both cases.
        this.playDao.database.beginTransaction();
        try {
            final Integer res = stmt.executeUpdateDelete();
            this.playDao.database.setTransactionSuccessful();
            return res;
        } finally {
            this.playDao.database.endTransaction();
            this.playDao.deleteByUserStatement.release(stmt);
        }
    }
}
