/*
 * Binds a PlayInfoEntity to an update statement that rewrites all eighteen columns of the play row
 * with the same id, giving callers a full-row overwrite keyed by id. Null strings and a null
 * converted timestamp are bound as SQL NULL.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import app.db.migration.convert.DateConverter;
import app.db.migration.entity.PlayInfoEntity;

public class PlayUpdateAdapter extends EntityDeletionOrUpdateAdapter<PlayInfoEntity> {
    public final PlayDaoImpl playDao;

    public PlayUpdateAdapter(PlayDaoImpl playDao, RoomDatabase database) {
        super(database);
        this.playDao = playDao;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, PlayInfoEntity value) {
        // Parameters 1 to 18 follow the SET list in createQuery and 19 is the WHERE id, so id is
        // bound twice with the same value.
        statement.bindLong(1, value.id);
        if (value.icon == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.icon);
        }
        if (value.title == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.title);
        }
        if (value.podcaster == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.podcaster);
        }
        statement.bindLong(5, value.duration);
        statement.bindLong(6, value.curDuration);
        // Booleans are stored as integers: true binds 1, false binds 0.
        statement.bindLong(7, value.privy ? (long) 1 : 0);
        if (value.url == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.url);
        }
        if (value.itemId == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.itemId);
        }
        if (value.userId == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.userId);
        }
        // rank, isValid and isComplete are int fields widened to long for bindLong.
        statement.bindLong(11, value.rank);
        statement.bindLong(12, value.isValid);
        statement.bindLong(13, value.isComplete);
        // DateConverter turns the date into a number; a null result is bound as NULL at index 14.
        Long _tmp = DateConverter.toLong(value.timeStamp);
        if (_tmp == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, _tmp.longValue());
        }
        if (value.llsid == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, value.llsid);
        }
        if (value.passbackParam == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, value.passbackParam);
        }
        // fileSize goes to the lowercase filesize column.
        statement.bindLong(17, value.fileSize);
        statement.bindLong(18, value.beginningTs);
        // Row selector: when no play row has this id, the update changes zero rows.
        statement.bindLong(19, value.id);
    }

    @Override
    public String createQuery() {
        // OR REPLACE means that if the new values break a uniqueness constraint, the conflicting
        // rows are deleted before this row is updated.
        return "UPDATE OR REPLACE `play` SET `id` = ?,`icon` = ?,`title` = ?,`podcaster` = ?,`duration` = ?,`curDuration` = ?,`privy` = ?,`url` = ?,`itemId` = ?,`userId` = ?,`rank` = ?,`isValid` = ?,`isComplete` = ?,`timeStamp` = ?,`llsid` = ?,`passbackParam` = ?,`filesize` = ?,`beginningTs` = ? WHERE `id` = ?";
    }
}
