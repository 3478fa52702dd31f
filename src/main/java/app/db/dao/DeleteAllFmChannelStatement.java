/*
 * Supplies the SQL for a reusable compiled statement that deletes every fmchannel row; it has no
 * parameters, so nothing is bound before it runs.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public class DeleteAllFmChannelStatement extends SharedSQLiteStatement {
    public final FmChannelDaoImpl fmChannelDao;

    public DeleteAllFmChannelStatement(FmChannelDaoImpl fmChannelDao, RoomDatabase database) {
        super(database);
        this.fmChannelDao = fmChannelDao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM fmchannel";
    }
}
