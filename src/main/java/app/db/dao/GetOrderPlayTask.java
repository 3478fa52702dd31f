/*
 * Reads the first row of a prepared query into an OrderPlayInfoEntity. When there is no row it
 * throws EmptyResultSetException, so callers get either an entity or that exception. The cursor is
 * closed on every path, and the query object is released only when the task itself is finalized.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import app.db.migration.entity.OrderPlayInfoEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Callable<OrderPlayInfoEntity>
 */
public class GetOrderPlayTask implements Callable<OrderPlayInfoEntity> {
    public final RoomSQLiteQuery query;
    public final PlayDao playDao;

    public GetOrderPlayTask(PlayDao playDao, RoomSQLiteQuery query) {
        this.playDao = playDao;
        this.query = query;
    }

    /**
     * The query is released here rather than at the end of call, so call can run more than once
     * against the same query.
     */
    @Override
    public void finalize() {
        query.release();
    }

    @Override
    public OrderPlayInfoEntity call() throws Exception {
        final Cursor cursor = DBUtil.query(playDao.database, query, false, null);
        try {
            // Each column index is looked up by name once, before any row is read. If any of these
            // eight columns is missing from the result, the lookup throws.
            final int columnIndexOrThrowId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int columnIndexOrThrowItemId = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
            final int columnIndexOrThrowUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int columnIndexOrThrowDeletedItemIds = CursorUtil.getColumnIndexOrThrow(cursor, "deletedItemIds");
            final int columnIndexOrThrowPassbackParam = CursorUtil.getColumnIndexOrThrow(cursor, "passbackParam");
            final int columnIndexOrThrowSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            final int columnIndexOrThrowSort = CursorUtil.getColumnIndexOrThrow(cursor, "sort");
            final int columnIndexOrThrowSortType = CursorUtil.getColumnIndexOrThrow(cursor, "sortType");
            final OrderPlayInfoEntity _result;
            // Only the first row is mapped; any further rows the query returns are ignored.
            if(cursor.moveToFirst()) {
                _result = new OrderPlayInfoEntity();
                _result.id = cursor.getLong(columnIndexOrThrowId);
                _result.itemId = cursor.getString(columnIndexOrThrowItemId);
                _result.userId = cursor.getString(columnIndexOrThrowUserId);
                _result.deletedItemIds = cursor.getString(columnIndexOrThrowDeletedItemIds);
                _result.passbackParam = cursor.getString(columnIndexOrThrowPassbackParam);
                _result.source = cursor.getInt(columnIndexOrThrowSource);
                _result.sort = cursor.getInt(columnIndexOrThrowSort);
                _result.sortType = cursor.getInt(columnIndexOrThrowSortType);
            } else {
                _result = null;
            }
            // An empty cursor leaves _result null, and this turns it into an
            // EmptyResultSetException whose message carries the SQL text.
            if(_result == null) {
                throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
            }
            return _result;
        } finally {
            cursor.close();
        }
    }
}
