package app.db.dao;

import android.database.Cursor;

import app.db.migration.entity.EpisodeRecommendEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each episoderecommend row to an entity; all five fields are strings and may be null when
 * the column is NULL.
 */
public class LoadRecommendsQuery implements Callable<List<EpisodeRecommendEntity>> {
    public final e.z.Q query;
    public final RecommendDaoImpl recommendDao;

    public LoadRecommendsQuery(RecommendDaoImpl recommendDao, e.z.Q query) {
        this.recommendDao = recommendDao;
        this.query = query;
    }

    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public List<EpisodeRecommendEntity> call() throws Exception {
        // Cursor is closed in finally so it is released even if mapping a row throws.
        Cursor _cursor = e.z.c.c_2.a(this.recommendDao.database, this.query, false, null);
        try {
            // Indices are resolved by column name, so reordering columns in the table does not
            // break the mapping.
            int _cursorIndexOfItemId = e.z.c.b_2.c(_cursor, "itemId");
            int _cursorIndexOfAvatar = e.z.c.b_2.c(_cursor, "avatar");
            int _cursorIndexOfTitle = e.z.c.b_2.c(_cursor, "title");
            int _cursorIndexOfContent = e.z.c.b_2.c(_cursor, "content");
            int _cursorIndexOfPassbackParam = e.z.c.b_2.c(_cursor, "passbackParam");
            // An empty table produces an empty list rather than null.
            List<EpisodeRecommendEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                EpisodeRecommendEntity _item = new EpisodeRecommendEntity();
                _item.itemId = _cursor.getString(_cursorIndexOfItemId);
                _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _item.content = _cursor.getString(_cursorIndexOfContent);
                _item.passbackParam = _cursor.getString(_cursorIndexOfPassbackParam);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
