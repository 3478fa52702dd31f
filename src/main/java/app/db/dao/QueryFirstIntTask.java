/*
 * Runs a prepared query and returns the integer in the first column of its first row. It throws
 * EmptyResultSetException when there is no row or that value is NULL. The cursor is closed on
 * every path, and the query is released when the task is finalized.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Callable<Integer>
 */
public class QueryFirstIntTask
        implements Callable<Integer> {
    public final AudioDownloadDaoImpl audioDownloadDao;
    public final RoomSQLiteQuery query;

    public QueryFirstIntTask(AudioDownloadDaoImpl audioDownloadDao, RoomSQLiteQuery query) {
        this.audioDownloadDao = audioDownloadDao;
        this.query = query;
    }

    @Override
    public void finalize() {
        query.release();
    }

    @Override
    public Integer call() throws Exception {
        final Cursor cursor = DBUtil.query(audioDownloadDao.database, query, false, null);
        try {
            final Integer _result;
            // Only column 0 of the first row is read, so the query must select the wanted value
            // first. For example, a single-value result of 3 returns 3.
            if (cursor.moveToFirst()) {
                final Integer _tmp;
                if (cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            // An empty cursor and a NULL first value both end up here, so callers cannot tell
            // those two cases apart from the exception.
            if (_result == null) {
                throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
            }
            return _result;
        } finally {
            cursor.close();
        }
    }
}
