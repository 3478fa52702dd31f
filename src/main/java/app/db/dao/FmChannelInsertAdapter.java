/*
 * Writes an FmChannelEntity into a prepared insert-or-replace statement for the fmchannel table,
 * binding its four fields in the order the SQL lists the columns.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import app.db.migration.entity.FmChannelEntity;

public class FmChannelInsertAdapter extends EntityInsertionAdapter<FmChannelEntity> {
    public final FmChannelDaoImpl fmChannelDao;

    public FmChannelInsertAdapter(FmChannelDaoImpl fmChannelDao, RoomDatabase database) {
        super(database);
        this.fmChannelDao = fmChannelDao;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FmChannelEntity value) {
        // Indexes are 1-based and must match the column order in createQuery: id, channel, icon,
        // episodesCnt.
        statement.bindLong(1, value.id);
        // A null string is bound as SQL NULL explicitly instead of being passed to bindString.
        if (value.channel == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.channel);
        }
        if (value.icon == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.icon);
        }
        statement.bindLong(4, value.episodesCnt);
    }

    @Override
    public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity with id 0 is written without an
        // explicit id; OR REPLACE overwrites a row whose key already exists.
        return "INSERT OR REPLACE INTO `fmchannel` (`id`,`channel`,`icon`,`episodesCnt`) VALUES (nullif(?, 0),?,?,?)";
    }
}
