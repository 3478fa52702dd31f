/*
 * Binds an EpisodeRecommendEntity into a delete-by-itemId statement, so removing an entity matches
 * rows on its itemId alone.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.db.migration.entity.EpisodeRecommendEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public class EpisodeRecommendDeletionAdapter extends EntityDeletionOrUpdateAdapter<EpisodeRecommendEntity> {
    public final RecommendDaoImpl recommendDao;

    public EpisodeRecommendDeletionAdapter(RecommendDaoImpl recommendDao, RoomDatabase database)
    {
        super(database);
        this.recommendDao = recommendDao;
    }

    @Override
    public String createQuery()
    {
        return "DELETE FROM `episoderecommend` WHERE `itemId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, EpisodeRecommendEntity value)
    {
        // Only itemId is bound, at the single placeholder. A null itemId binds NULL, and an
        // equality test against NULL matches nothing, so no row is deleted.
        if (value.itemId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.itemId);
        }
    }
}
