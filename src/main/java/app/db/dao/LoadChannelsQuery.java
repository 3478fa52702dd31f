/*
 * Reads every row of a prepared query into FmChannelEntity objects, mapping columns by name, and
 * closes the cursor on every path. The query is released only when this callable is collected, so
 * call() can run repeatedly with the same bindings.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.db.migration.entity.FmChannelEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class LoadChannelsQuery implements Callable<List<FmChannelEntity>> {
    public final RoomSQLiteQuery query;
    public final FmChannelDaoImpl fmChannelDao;

    public LoadChannelsQuery(FmChannelDaoImpl fmChannelDao, RoomSQLiteQuery query) {
        this.fmChannelDao = fmChannelDao;
        this.query = query;
    }

    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public List<FmChannelEntity> call() throws Exception {
        Cursor _cursor = DBUtil.query(this.fmChannelDao.database, this.query, false, null);
        try {
            // Indexes are resolved once before the loop; if the query's result lacks any of these
            // four columns the lookup throws before a row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            int _cursorIndexOfEpisodesCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "episodesCnt");
            // getCount sizes the list up front; an empty result gives an empty list, never null.
            List<FmChannelEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A new entity per row, so the returned objects share no state.
                FmChannelEntity _item = new FmChannelEntity();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                // getString gives null for a NULL channel or icon, so those fields may be null.
                _item.channel = _cursor.getString(_cursorIndexOfChannel);
                _item.icon = _cursor.getString(_cursorIndexOfIcon);
                _item.episodesCnt = _cursor.getLong(_cursorIndexOfEpisodesCnt);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally releases the cursor even when a lookup or read throws.
            _cursor.close();
        }
    }
}
