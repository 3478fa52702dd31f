package app.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import app.db.migration.entity.OrderPlayInfoEntity;

import e.z.c.b_2;
import e.z.c.c_2;

import java.util.concurrent.Callable;

/**
 * Callable<OrderPlayInfoEntity>
 */
public class GetOrderPlayTask implements Callable<OrderPlayInfoEntity> {
    public final e.z.Q query;
    public final PlayDao playDao;

    public GetOrderPlayTask(PlayDao playDao, e.z.Q query) {
        this.playDao = playDao;
        this.query = query;
    }

    /**
     * Releases the query on garbage collection, which ties the query's lifetime to this task.
     */
    @Override
    public void finalize() {
        query.release();
    }

    @Override
    public OrderPlayInfoEntity call() throws Exception {
        // Columns are found by name. A missing column throws before any row is read.
        final Cursor cursor = c_2.a(playDao.database, query, false, null);
        try {
            final int columnIndexOrThrowId = b_2.c(cursor, "id");
            final int columnIndexOrThrowItemId = b_2.c(cursor, "itemId");
            final int columnIndexOrThrowUserId = b_2.c(cursor, "userId");
            final int columnIndexOrThrowDeletedItemIds = b_2.c(cursor, "deletedItemIds");
            final int columnIndexOrThrowPassbackParam = b_2.c(cursor, "passbackParam");
            final int columnIndexOrThrowSource = b_2.c(cursor, "source");
            final int columnIndexOrThrowSort = b_2.c(cursor, "sort");
            final int columnIndexOrThrowSortType = b_2.c(cursor, "sortType");
            final OrderPlayInfoEntity _result;
            // Only the first row is read, and any further rows are ignored.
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
            // An empty result throws EmptyResultSetException instead of returning null. The
            // message includes the query text from af().
            if(_result == null) {
                throw new EmptyResultSetException("Query returned empty result set: " + query.af());
            }
            return _result;
        } finally {
            // The cursor is closed whether the mapping succeeds or throws.
            cursor.close();
        }
    }
}
