/*
 * Writes an OrderPlayInfoEntity into orderPlay with INSERT OR REPLACE, replacing a row it
 * conflicts with. bind fills the eight placeholders in the column order given by createQuery.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import app.db.migration.entity.OrderPlayInfoEntity;

public class OrderPlayInsertAdapter extends EntityInsertionAdapter<OrderPlayInfoEntity> {
    final public PlayDao playDao;

    public OrderPlayInsertAdapter(final PlayDao playDao, final RoomDatabase database) {
        super(database);
        this.playDao = playDao;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) writes NULL in place of an id of 0, while any other id, for example 7, is
        // written unchanged.
        return "INSERT OR REPLACE INTO `orderPlay` (`id`,`itemId`,`userId`,`deletedItemIds`,`passbackParam`,`source`,`sort`,`sortType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt, final OrderPlayInfoEntity value) {
        // id is always bound as a long, even when it is 0; the zero check happens in the SQL, not
        // here.
        stmt.bindLong(1, value.id);
        if (value.itemId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.itemId);
        }
        if (value.userId == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.userId);
        }
        if (value.deletedItemIds == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.deletedItemIds);
        }
        if (value.passbackParam == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.passbackParam);
        }
        // source, sort and sortType are primitive fields, so they are always bound as numbers,
        // never NULL.
        stmt.bindLong(6, value.source);
        stmt.bindLong(7, value.sort);
        stmt.bindLong(8, value.sortType);
    }
}
