package app.db.dao;

import androidx.room.RoomDatabase;

import app.db.migration.entity.EpisodeRecommendEntity;

import java.util.List;

/**
 * Wraps recommend table access in reactive sources; each operation runs its callable only when the
 * returned source is subscribed.
 */
public final class RecommendDaoImpl implements EpisodeRecommendDao {
    public final RoomDatabase database;
    public final e.z.i_2<EpisodeRecommendEntity> deletionAdapter;
    public final e.z.ja deleteAllStatement;
    public final e.z.j_2<EpisodeRecommendEntity> insertionAdapter;

    public RecommendDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // Adapters and the clear statement all share the same database, so the tasks' transactions
        // cover their statements.
        this.insertionAdapter = new EpisodeRecommendInsertionAdapter(this, __db);
        this.deletionAdapter = new EpisodeRecommendDeletionAdapter(this, __db);
        this.deleteAllStatement = new DeleteAllRecommendsStatement(this, __db);
    }

    @Override
    public k.a.a_2 insert(EpisodeRecommendEntity item) {
        return k.a.a_2.fromCallable(new InsertRecommendTask(this, item));
    }

    @Override
    public k.a.J_2<Integer> delete(EpisodeRecommendEntity info) {
        return k.a.J_2.fromCallable(new DeleteRecommendTask(this, info));
    }

    @Override
    public k.a.J_2<Integer> deleteAll() {
        return k.a.J_2.fromCallable(new DeleteAllRecommendTask(this));
    }

    @Override
    public k.a.j_2<List<EpisodeRecommendEntity>> getAll() {
        // The table name lets the returned stream re-run the query when episoderecommend changes.
        return e.z.ga.a(this.database, false, new String[]{"episoderecommend"}, new LoadRecommendsQuery(this, e.z.Q.E("SELECT * FROM episoderecommend", 0)));
    }
}
