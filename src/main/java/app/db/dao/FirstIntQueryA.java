/*
 * Runs a prepared query and returns the integer in the first column of its first row, throwing
 * EmptyResultSetException when there is no row or that value is NULL. The query is held by this
 * callable until it is collected.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import java.util.concurrent.Callable;

public class FirstIntQueryA implements Callable<Integer> {
    public final RoomSQLiteQuery query;
    public final PlayDaoImpl playDao;

    public FirstIntQueryA(PlayDaoImpl playDao, RoomSQLiteQuery query) {
        this.playDao = playDao;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Releasing only at collection, not after call(), lets call() run the same bound query
        // again on every invocation.
        this.query.release();
    }

    @Override
    public Integer call() throws Exception {
        Cursor _cursor = DBUtil.query(this.playDao.database, this.query, false, null);
        try {
            Integer _result;
            // Only the first row is read: for rows (NULL, 5) the result stays null and the
            // exception below is thrown.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = Integer.valueOf(_cursor.getInt(0));
            } else {
                _result = null;
            }
            if (_result != null) {
                return _result;
            }
            throw new EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
        } finally {
            _cursor.close();
        }
    }
}
