/*
 * Binds EpisodeRecommendEntity fields into an insert-or-replace statement for the episoderecommend
 * table. The base class calls createQuery to prepare the statement, then calls bind once per
 * entity before executing it.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.db.migration.entity.EpisodeRecommendEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public class EpisodeRecommendInsertionAdapter extends EntityInsertionAdapter<EpisodeRecommendEntity> {
    public final RecommendDaoImpl recommendDao;

    public EpisodeRecommendInsertionAdapter(RecommendDaoImpl recommendDao, RoomDatabase database)
    {
        super(database);
        this.recommendDao = recommendDao;
    }

    @Override
    public String createQuery()
    {
        // The column order here fixes the bind indexes: itemId 1, avatar 2, title 3, content 4,
        // passbackParam 5. Reordering columns requires changing bind to match. On a key conflict,
        // OR REPLACE overwrites the old row.
        return "INSERT OR REPLACE INTO `episoderecommend` (`itemId`,`avatar`,`title`,`content`,`passbackParam`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, EpisodeRecommendEntity value)
    {
        // Each field is checked for null because a Java null must be bound with bindNull rather
        // than bindString. A missing value is therefore stored as SQL NULL.
        if (value.itemId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.itemId);
        }
        if (value.avatar == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.avatar);
        }
        if (value.title == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.title);
        }
        if (value.content == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.content);
        }
        if (value.passbackParam == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.passbackParam);
        }
    }
}
