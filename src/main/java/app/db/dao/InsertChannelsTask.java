/*
 * Inserts an array of channel entities through the DAO's insertion adapter in one transaction and
 * returns one row id per entity in array order. A failure on any entity rolls back the whole
 * batch.
 */
package app.db.dao;

import app.db.migration.entity.FmChannelEntity;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertChannelsTask implements Callable<List<Long>> {
    public final FmChannelEntity[] entities;
    public final FmChannelDaoImpl fmChannelDao;

    public InsertChannelsTask(FmChannelDaoImpl fmChannelDao, FmChannelEntity[] entities) {
        this.fmChannelDao = fmChannelDao;
        this.entities = entities;
    }

    @Override
    public List<Long> call() throws Exception {
        this.fmChannelDao.database.beginTransaction();
        try {
            // An empty array inserts nothing and yields an empty list.
            List<Long> _result = this.fmChannelDao.fmChannelInsertionAdapter.insertAndReturnIdsList(this.entities);
            this.fmChannelDao.database.setTransactionSuccessful();
            return _result;
        } finally {
            // Commits only if setTransactionSuccessful ran; otherwise earlier inserts from this
            // batch are undone.
            this.fmChannelDao.database.endTransaction();
        }
    }
}
