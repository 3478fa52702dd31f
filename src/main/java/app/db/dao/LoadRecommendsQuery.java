/*
 * Builds EpisodeRecommendEntity objects from every row of a prepared query, mapping five columns
 * by name. RecommendDaoImpl.getAll passes it to RxRoom, which calls it again each time the
 * episoderecommend table changes, so the same query object must survive many calls and is released
 * only at collection.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.db.migration.entity.EpisodeRecommendEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class LoadRecommendsQuery implements Callable<List<EpisodeRecommendEntity>> {
    public final RoomSQLiteQuery query;
    public final RecommendDaoImpl recommendDao;

    public LoadRecommendsQuery(RecommendDaoImpl recommendDao, RoomSQLiteQuery query) {
        this.recommendDao = recommendDao;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Returns the query to Room's pool only once nothing can call it again.
        this.query.release();
    }

    @Override
    public List<EpisodeRecommendEntity> call() throws Exception {
        Cursor _cursor = DBUtil.query(this.recommendDao.database, this.query, false, null);
        try {
            // Each column must exist in the result or the lookup throws before any row is mapped.
            int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfPassbackParam = CursorUtil.getColumnIndexOrThrow(_cursor, "passbackParam");
            // Pre-sized from getCount; an empty table yields an empty list.
            List<EpisodeRecommendEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A new entity per row, so each emitted list holds its own objects.
                EpisodeRecommendEntity _item = new EpisodeRecommendEntity();
                // getString returns null for a NULL cell, so any of these five fields may be null.
                _item.itemId = _cursor.getString(_cursorIndexOfItemId);
                _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _item.content = _cursor.getString(_cursorIndexOfContent);
                _item.passbackParam = _cursor.getString(_cursorIndexOfPassbackParam);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally so a failing read still frees the cursor before the next rerun.
            _cursor.close();
        }
    }
}
