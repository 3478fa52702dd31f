/*
 * Converts rows from a prepared query into RankDurationEntity objects holding item id, rank and
 * current duration, mapping columns by name. The cursor is closed on every path and the query is
 * held for reuse until this callable is collected.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.db.migration.entity.RankDurationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class LoadRankedItemsQuery implements Callable<List<RankDurationEntity>> {
    public final RoomSQLiteQuery query;
    public final PlayDaoImpl playDao;

    public LoadRankedItemsQuery(PlayDaoImpl playDao, RoomSQLiteQuery query) {
        this.playDao = playDao;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Released at collection so call() can be repeated on the same query beforehand.
        this.query.release();
    }

    @Override
    public List<RankDurationEntity> call() throws Exception {
        Cursor _cursor = DBUtil.query(this.playDao.database, this.query, false, null);
        try {
            // All three columns must be in the result or the lookup throws before any row is read.
            int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            int _cursorIndexOfCurDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "curDuration");
            // Pre-sized to the row count; an empty result produces an empty list rather than null.
            List<RankDurationEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                RankDurationEntity _item = new RankDurationEntity();
                // A NULL itemId becomes a null string.
                _item.itemId = _cursor.getString(_cursorIndexOfItemId);
                _item.rank = _cursor.getInt(_cursorIndexOfRank);
                // rank is read with getInt and curDuration with getLong, matching the entity's
                // field widths.
                _item.curDuration = _cursor.getLong(_cursorIndexOfCurDuration);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
