/*
 * Turns every row of a caller-supplied Room query into a PlayInfoEntity and returns them as a
 * list. The caller passes the owning PlayDaoImpl and an already bound RoomSQLiteQuery; call() runs
 * that statement on the DAO's database and copies eighteen named columns of each row into a new
 * entity. The cursor is closed in call() itself. The statement is returned to Room's query pool
 * only in finalize, so it stays bound and can be run again until the object is garbage collected.
 */
package app.db.dao;

import android.database.Cursor;

import app.db.migration.convert.DateConverter;
import app.db.migration.entity.PlayInfoEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class RecommendListQuery implements Callable<List<PlayInfoEntity>> {
    public final PlayDaoImpl playDao;

    public final RoomSQLiteQuery statement;

    public RecommendListQuery(final PlayDaoImpl playDao, final RoomSQLiteQuery statement)
    {
        this.playDao = playDao;
        this.statement = statement;
    }

    @Override
    public void finalize()
    {
        // Returns the pooled RoomSQLiteQuery only when the collector finalizes this object. The
        // statement therefore stays valid for any number of call() invocations before that.
        this.statement.release();
    }

    @Override
    public List<PlayInfoEntity> call() throws Exception
    {
        // Runs the bound statement against the PlayDaoImpl's database without a cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(this.playDao.database, this.statement, false, null);
        try {
            // Every column index is looked up by name once, before the loop. If the query result
            // lacks any of these columns, the lookup throws instead of reading wrong data. Note
            // that the database column "filesize" is lowercase while the entity field is fileSize.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfPodcaster = CursorUtil.getColumnIndexOrThrow(_cursor, "podcaster");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfCurDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "curDuration");
            final int _cursorIndexOfPrivy = CursorUtil.getColumnIndexOrThrow(_cursor, "privy");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
            final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfLlsid = CursorUtil.getColumnIndexOrThrow(_cursor, "llsid");
            final int _cursorIndexOfPassbackParam = CursorUtil.getColumnIndexOrThrow(_cursor, "passbackParam");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
            final int _cursorIndexOfBeginningTs = CursorUtil.getColumnIndexOrThrow(_cursor, "beginningTs");
            // The list is sized to the cursor's row count. A query with no rows yields an empty
            // list, never null.
            final List<PlayInfoEntity> _result = new ArrayList<PlayInfoEntity>(
                    _cursor.getCount());
            while (_cursor.moveToNext()) {
                final PlayInfoEntity _item = new PlayInfoEntity();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _item.icon = _tmpIcon;
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.title = _tmpTitle;
                final String _tmpPodcaster;
                _tmpPodcaster = _cursor.getString(_cursorIndexOfPodcaster);
                _item.podcaster = _tmpPodcaster;
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                _item.duration = _tmpDuration;
                final long _tmpCurDuration;
                _tmpCurDuration = _cursor.getLong(_cursorIndexOfCurDuration);
                _item.curDuration = _tmpCurDuration;
                // privy is stored as an integer: 0 becomes false and any other value becomes true,
                // so a stored 2 also reads as true.
                final boolean _tmpPrivy;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPrivy);
                _tmpPrivy = _tmp != 0;
                _item.privy = _tmpPrivy;
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _item.url = _tmpUrl;
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                _item.itemId = _tmpItemId;
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.userId = _tmpUserId;
                final int _tmpRank;
                _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                _item.rank = _tmpRank;
                // Unlike privy, isValid and isComplete are copied as raw ints, so callers see the
                // stored number rather than a boolean.
                final int _tmpIsValid;
                _tmpIsValid = _cursor.getInt(_cursorIndexOfIsValid);
                _item.isValid = _tmpIsValid;
                final int _tmpIsComplete;
                _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
                _item.isComplete = _tmpIsComplete;
                final Date _tmpTimeStamp;
                final Long _tmp_1;
                // timeStamp is checked for NULL first, so an empty column is passed to
                // DateConverter.toDate as a null Long and stays a null Date. A non-null value is
                // passed as epoch milliseconds.
                if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfTimeStamp);
                }
                _tmpTimeStamp = DateConverter.toDate(_tmp_1);
                _item.timeStamp = _tmpTimeStamp;
                final String _tmpLlsid;
                _tmpLlsid = _cursor.getString(_cursorIndexOfLlsid);
                _item.llsid = _tmpLlsid;
                final String _tmpPassbackParam;
                _tmpPassbackParam = _cursor.getString(_cursorIndexOfPassbackParam);
                _item.passbackParam = _tmpPassbackParam;
                final long _tmpFileSize;
                _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                _item.fileSize = _tmpFileSize;
                final long _tmpBeginningTs;
                _tmpBeginningTs = _cursor.getLong(_cursorIndexOfBeginningTs);
                _item.beginningTs = _tmpBeginningTs;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally releases the cursor even when a column lookup or a read throws
            // partway through the rows.
            _cursor.close();
        }
    }
}
