/*
 * Runs a prepared query and returns the integer in column 0 of its first row. A missing row and a
 * NULL value are both treated as an empty result and raise EmptyResultSetException, so callers
 * never receive null; for example, a query whose single row holds NULL throws rather than
 * returning 0.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class QueryFirstIntCallable implements Callable<Integer> {
    public final DurationDaoImpl durationDao;
    public final RoomSQLiteQuery statement;

    public QueryFirstIntCallable(DurationDaoImpl durationDao, RoomSQLiteQuery statement) {
        this.durationDao = durationDao;
        this.statement = statement;
    }

    /**
     * The query is released only when this callable is finalized, not at the end of call.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public Integer call() throws Exception {
        Integer integer;
        Integer num = null;
        Cursor _cursor = DBUtil.query(this.durationDao.database, this.statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                integer = _cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0));
            } else {
                integer = null;
            }
            if (integer != null) {
                num = integer;
            } else {
                throw new EmptyResultSetException("Query returned empty result set: " + this.statement.getSql());
            }
        } finally {
            _cursor.close();
        }
        return num;
    }
}
