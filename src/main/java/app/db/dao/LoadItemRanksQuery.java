/*
 * Turns the rows of a prepared query into ItemIdRankEntity pairs of item id and rank, mapping
 * columns by name. The cursor is closed on every path and the query is kept for reuse until this
 * callable is collected.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.db.migration.entity.ItemIdRankEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class LoadItemRanksQuery implements Callable<List<ItemIdRankEntity>> {
    public final RoomSQLiteQuery query;
    public final PlayDaoImpl playDao;

    public LoadItemRanksQuery(PlayDaoImpl playDao, RoomSQLiteQuery query) {
        this.playDao = playDao;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Released only at collection, since call() may be invoked more than once with the same
        // query.
        this.query.release();
    }

    @Override
    public List<ItemIdRankEntity> call() throws Exception {
        Cursor _cursor = DBUtil.query(this.playDao.database, this.query, false, null);
        try {
            // Both columns must be present in the result or the lookup throws before any row is
            // read.
            int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            // Pre-sized to the row count; no rows produces an empty list.
            List<ItemIdRankEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ItemIdRankEntity _item = new ItemIdRankEntity();
                // itemId is read as a string and may be null if the column holds NULL.
                _item.itemId = _cursor.getString(_cursorIndexOfItemId);
                _item.rank = _cursor.getInt(_cursorIndexOfRank);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
