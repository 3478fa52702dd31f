/*
 * Runs a prepared query and yields the integer in column 0 of the first row, or throws
 * EmptyResultSetException when the result has no row or that cell is NULL. The query object stays
 * held for reruns until collection.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import java.util.concurrent.Callable;

public class FirstIntQueryB implements Callable<Integer> {
    public final RoomSQLiteQuery query;
    public final PlayDaoImpl playDao;

    public FirstIntQueryB(PlayDaoImpl playDao, RoomSQLiteQuery query) {
        this.playDao = playDao;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Returns the query to Room's pool only when this callable is collected, since call() may
        // run it several times before then.
        this.query.release();
    }

    @Override
    public Integer call() throws Exception {
        Cursor _cursor = DBUtil.query(this.playDao.database, this.query, false, null);
        try {
            Integer _result;
            // Later rows are ignored; an empty cursor makes moveToFirst false, so the result is
            // null and the exception follows.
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
