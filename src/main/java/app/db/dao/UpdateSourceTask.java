/*
 * Binds source and passbackParam to the dao's rankUserUpdateStatement, executes it inside a
 * transaction, and returns the number of rows changed.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Callable<Integer>
 */
public class UpdateSourceTask implements Callable<Integer> {
    final public PlayDao playDao;
    final public int source;
    final public String passbackParam;

    public UpdateSourceTask(PlayDao playDao, int source, String passbackParam) {
        this.playDao = playDao;
        this.source = source;
        this.passbackParam = passbackParam;
    }

    @Override
    public Integer call() throws Exception {
        // The statement comes from the shared rankUserUpdateStatement and is handed back in the
        // finally block so it can be reused.
        final SupportSQLiteStatement stmt = this.playDao.rankUserUpdateStatement.acquire();
        stmt.bindLong(1, source);
        // A null passbackParam is bound as SQL NULL at index 2; otherwise it is bound as text.
        if (passbackParam == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, passbackParam);
        }
        // The change commits only after setTransactionSuccessful. An exception from
        // executeUpdateDelete makes endTransaction roll back before it propagates.
        this.playDao.database.beginTransaction();
        try {
            final Integer res = stmt.executeUpdateDelete();
            this.playDao.database.setTransactionSuccessful();
            return res;
        } finally {
            this.playDao.database.endTransaction();
            this.playDao.rankUserUpdateStatement.release(stmt);
        }
    }
}
