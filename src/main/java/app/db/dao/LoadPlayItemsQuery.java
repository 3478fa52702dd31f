/*
 * Maps each row of a prepared query into a PlayInfoEntity, turning the integer privy column into a
 * boolean and the numeric timeStamp into a date through DateConverter. Every column index is
 * resolved by name before the loop, and any missing column makes the lookup throw before a row is
 * read. The cursor closes in the finally block whatever happens, and the query stays held for
 * further calls until this callable is collected.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.db.migration.convert.DateConverter;
import app.db.migration.entity.PlayInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class LoadPlayItemsQuery implements Callable<List<PlayInfoEntity>> {
    public final RoomSQLiteQuery query;
    public final PlayDaoImpl playDao;

    public LoadPlayItemsQuery(PlayDaoImpl playDao, RoomSQLiteQuery query) {
        this.playDao = playDao;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Room's pooled query goes back only at collection, letting every call() before then rerun
        // it.
        this.query.release();
    }

    @Override
    public List<PlayInfoEntity> call() throws Exception {
        PlayInfoEntity _item;
        Cursor _cursor = DBUtil.query(this.playDao.database, this.query, false, null);
        try {
            // Each index is the position of the named column in this result, so the reads below do
            // not depend on column order in the SQL.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfPodcaster = CursorUtil.getColumnIndexOrThrow(_cursor, "podcaster");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfCurDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "curDuration");
            int _cursorIndexOfPrivy = CursorUtil.getColumnIndexOrThrow(_cursor, "privy");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
            int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
            int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            int _cursorIndexOfLlsid = CursorUtil.getColumnIndexOrThrow(_cursor, "llsid");
            int _cursorIndexOfPassbackParam = CursorUtil.getColumnIndexOrThrow(_cursor, "passbackParam");
            // The entity field is fileSize but the column is the lowercase filesize.
            int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
            int _cursorIndexOfBeginningTs = CursorUtil.getColumnIndexOrThrow(_cursor, "beginningTs");
            // These names were already resolved above, so each lookup returns the same index as
            // its earlier one.
            int _cursorIndexOfItemId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            int _cursorIndexOfDuration2 = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfCurDuration2 = CursorUtil.getColumnIndexOrThrow(_cursor, "curDuration");
            int _cursorIndexOfIsComplete2 = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
            int _cursorIndexOfTimeStamp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            // Sized from getCount; an empty result yields an empty list.
            List<PlayInfoEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Long _tmp;
                Long _tmp2;
                // A fresh entity per row; the variable is declared outside the loop but never
                // shared between rows.
                _item = new PlayInfoEntity();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.icon = _cursor.getString(_cursorIndexOfIcon);
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _item.podcaster = _cursor.getString(_cursorIndexOfPodcaster);
                _item.duration = _cursor.getLong(_cursorIndexOfDuration);
                _item.curDuration = _cursor.getLong(_cursorIndexOfCurDuration);
                // Any nonzero value is true: 1 or 2 gives true, only 0 gives false.
                boolean _tmpPrivy = true;
                if (_cursor.getInt(_cursorIndexOfPrivy) == 0) {
                    _tmpPrivy = false;
                }
                _item.privy = _tmpPrivy;
                _item.url = _cursor.getString(_cursorIndexOfUrl);
                _item.itemId = _cursor.getString(_cursorIndexOfItemId);
                _item.userId = _cursor.getString(_cursorIndexOfUserId);
                _item.rank = _cursor.getInt(_cursorIndexOfRank);
                _item.isValid = _cursor.getInt(_cursorIndexOfIsValid);
                _item.isComplete = _cursor.getInt(_cursorIndexOfIsComplete);
                // NULL is checked first so the converter receives null instead of a number read
                // from an empty cell.
                if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                    _tmp = null;
                } else {
                    _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfTimeStamp));
                }
                _item.timeStamp = DateConverter.toDate(_tmp);
                // String columns read as null when the cell is NULL.
                _item.llsid = _cursor.getString(_cursorIndexOfLlsid);
                _item.passbackParam = _cursor.getString(_cursorIndexOfPassbackParam);
                _item.fileSize = _cursor.getLong(_cursorIndexOfFileSize);
                _item.beginningTs = _cursor.getLong(_cursorIndexOfBeginningTs);
                // These assignments reuse the same indexes as the reads above, so the fields are
                // set again from the same columns of this row.
                _item.itemId = _cursor.getString(_cursorIndexOfItemId2);
                _item.duration = _cursor.getLong(_cursorIndexOfDuration2);
                _item.curDuration = _cursor.getLong(_cursorIndexOfCurDuration2);
                _item.isComplete = _cursor.getInt(_cursorIndexOfIsComplete2);
                // Same NULL handling as the first timestamp read: NULL passes null to the
                // converter.
                if (_cursor.isNull(_cursorIndexOfTimeStamp2)) {
                    _tmp2 = null;
                } else {
                    _tmp2 = Long.valueOf(_cursor.getLong(_cursorIndexOfTimeStamp2));
                }
                _item.timeStamp = DateConverter.toDate(_tmp2);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even if a column read or conversion throws.
            _cursor.close();
        }
    }
}
