package app.db.dao;

import android.database.Cursor;

import app.db.migration.entity.FmChannelEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each fmchannel row to an entity; an empty table returns an empty list, not null.
 */
public class LoadChannelsQuery implements Callable<List<FmChannelEntity>> {
    public final e.z.Q query;
    public final FmChannelDaoImpl fmChannelDao;

    public LoadChannelsQuery(FmChannelDaoImpl fmChannelDao, e.z.Q query) {
        this.fmChannelDao = fmChannelDao;
        this.query = query;
    }

    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public List<FmChannelEntity> call() throws Exception {
        Cursor _cursor = e.z.c.c_2.a(this.fmChannelDao.database, this.query, false, null);
        try {
            // Columns are found by name before iterating, so column order in the result does not
            // matter.
            int _cursorIndexOfId = e.z.c.b_2.c(_cursor, "id");
            int _cursorIndexOfChannel = e.z.c.b_2.c(_cursor, "channel");
            int _cursorIndexOfIcon = e.z.c.b_2.c(_cursor, "icon");
            int _cursorIndexOfEpisodesCnt = e.z.c.b_2.c(_cursor, "episodesCnt");
            List<FmChannelEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                FmChannelEntity _item = new FmChannelEntity();
                // NULL id or episodesCnt columns read as 0 through getLong.
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.channel = _cursor.getString(_cursorIndexOfChannel);
                _item.icon = _cursor.getString(_cursorIndexOfIcon);
                _item.episodesCnt = _cursor.getLong(_cursorIndexOfEpisodesCnt);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even if reading a row throws.
            _cursor.close();
        }
    }
}
