/*
 * Reads the first row of a prepared duration query into a DurationEntity. DBUtil.query runs the
 * RoomSQLiteQuery on the DAO's database, the five column indexes are looked up by name, and the
 * row is copied field by field. An empty result raises EmptyResultSetException instead of
 * returning null, and the query object is released in finalize rather than after call, so the same
 * callable can run the query again.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.migration.convert.DateConverter;
import app.db.migration.entity.DurationEntity;

import java.util.concurrent.Callable;

public class QueryDurationCallable implements Callable<DurationEntity> {
    public final DurationDaoImpl durationDao;
    public final RoomSQLiteQuery statement;

    public QueryDurationCallable(DurationDaoImpl durationDao, RoomSQLiteQuery statement) {
        this.durationDao = durationDao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public DurationEntity call() throws Exception {
        DurationEntity durationEntity;
        Long l = null;
        // false asks DBUtil not to copy the cursor, and null passes no cancellation signal.
        Cursor _cursor = DBUtil.query(this.durationDao.database, this.statement, false, null);
        try {
            // getColumnIndexOrThrow throws when a name is absent from the result, so the query
            // must select all five columns.
            int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfCurDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "curDuration");
            int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
            int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            // Only the first row is read; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                DurationEntity _result = new DurationEntity();
                _result.itemId = _cursor.getString(_cursorIndexOfItemId);
                _result.duration = _cursor.getLong(_cursorIndexOfDuration);
                _result.curDuration = _cursor.getLong(_cursorIndexOfCurDuration);
                _result.isComplete = _cursor.getInt(_cursorIndexOfIsComplete);
                // l stays null when the column is NULL, and DateConverter.toDate then receives
                // null.
                if (!_cursor.isNull(_cursorIndexOfTimeStamp)) {
                    l = Long.valueOf(_cursor.getLong(_cursorIndexOfTimeStamp));
                }
                _result.timeStamp = DateConverter.toDate(l);
                durationEntity = _result;
            } else {
                durationEntity = null;
            }
            if (durationEntity != null) {
                return durationEntity;
            }
            throw new EmptyResultSetException("Query returned empty result set: " + this.statement.getSql());
        } finally {
            _cursor.close();
        }
    }
}
