/*
 * Tells Room how to write a PlayInfoEntity into the play table: createQuery supplies the insert
 * SQL and bind copies each field into the matching placeholder. PlayDaoImpl builds the adapter
 * with the database it writes to, and Room calls bind once for each entity being inserted.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.migration.convert.DateConverter;
import app.db.migration.entity.PlayInfoEntity;

public class PlayInsertAdapter extends EntityInsertionAdapter<PlayInfoEntity> {
    public final PlayDaoImpl playDao;

    public PlayInsertAdapter(PlayDaoImpl playDao, RoomDatabase database) {
        super(database);
        this.playDao = playDao;
    }

    @Override
    public String createQuery() {
        // INSERT OR REPLACE deletes and rewrites a row that collides on a unique key, such as the
        // unique itemId index. nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new
        // key, while an entity with id 5 keeps 5.
        return "INSERT OR REPLACE INTO `play` (`id`,`icon`,`title`,`podcaster`,`duration`,`curDuration`,`privy`,`url`,`itemId`,`userId`,`rank`,`isValid`,`isComplete`,`timeStamp`,`llsid`,`passbackParam`,`filesize`,`beginningTs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, PlayInfoEntity value) {
        // Placeholder numbers follow the column order in createQuery, so adding or reordering a
        // column means changing both places together.
        stmt.bindLong(1, value.id);
        if (value.icon == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.icon);
        }
        if (value.title == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.title);
        }
        if (value.podcaster == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.podcaster);
        }
        stmt.bindLong(5, value.duration);
        stmt.bindLong(6, value.curDuration);
        // privy is stored as an integer, 1 for true and 0 for false.
        stmt.bindLong(7, value.privy ? 1 : 0);
        if (value.url == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.url);
        }
        if (value.itemId == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.itemId);
        }
        if (value.userId == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.userId);
        }
        stmt.bindLong(11, value.rank);
        stmt.bindLong(12, value.isValid);
        stmt.bindLong(13, value.isComplete);
        // timeStamp goes through DateConverter; a null result is bound as SQL NULL.
        Long _tmp = DateConverter.toLong(value.timeStamp);
        if (_tmp == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindLong(14, _tmp);
        }
        if (value.llsid == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.llsid);
        }
        if (value.passbackParam == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.passbackParam);
        }
        stmt.bindLong(17, value.fileSize);
        stmt.bindLong(18, value.beginningTs);
    }
}
