/*
 * Clears every fmchannel row inside one transaction and returns how many rows were removed. It
 * borrows the DAO's shared delete statement for the run and hands it back at the end.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteAllChannelsTask implements Callable<Integer> {
    public final FmChannelDaoImpl fmChannelDao;

    public DeleteAllChannelsTask(FmChannelDaoImpl fmChannelDao) {
        this.fmChannelDao = fmChannelDao;
    }

    @Override
    public Integer call() throws Exception {
        Integer _result;
        // The borrowed statement goes back through release in the finally block, so later calls
        // can reuse the compiled statement even when this one fails.
        SupportSQLiteStatement _stmt = this.fmChannelDao.deleteStatement.acquire();
        this.fmChannelDao.database.beginTransaction();
        try {
            _result = Integer.valueOf(_stmt.executeUpdateDelete());
            // Marking success before endTransaction commits the delete; an exception skips this
            // line and endTransaction rolls the delete back.
            this.fmChannelDao.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.fmChannelDao.database.endTransaction();
            this.fmChannelDao.deleteStatement.release(_stmt);
        }
    }
}
