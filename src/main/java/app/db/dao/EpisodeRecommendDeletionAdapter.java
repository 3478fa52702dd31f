package app.db.dao;

import androidx.room.RoomDatabase;

import app.db.migration.entity.EpisodeRecommendEntity;

import e.C.a.h_2;
import e.z.i_2;

/**
 * Deletes an episoderecommend row matched by its itemId.
 */
public class EpisodeRecommendDeletionAdapter extends i_2<EpisodeRecommendEntity> {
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
    public void a(h_2 stmt, EpisodeRecommendEntity value)
    {
        // A null itemId binds NULL, and since "= NULL" never matches, nothing is deleted.
        if (value.itemId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.itemId);
        }
    }
}
