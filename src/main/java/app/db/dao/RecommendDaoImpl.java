/*
 * Implements the recommendation DAO with RxJava types: insert, delete and deleteAll wrap one-shot
 * tasks that run only on subscription, and getAll returns a Flowable that re-queries when the
 * table changes. The tasks reach back into this object's public database and adapter fields, so
 * the constructor sets all of them before any task can run.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import androidx.room.RoomDatabase;

import app.db.migration.entity.EpisodeRecommendEntity;

import java.util.List;

public final class RecommendDaoImpl implements EpisodeRecommendDao {
    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter<EpisodeRecommendEntity> deletionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;
    public final EntityInsertionAdapter<EpisodeRecommendEntity> insertionAdapter;

    public RecommendDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // The adapters and the shared statement all use the same database instance as the tasks'
        // transactions.
        this.insertionAdapter = new EpisodeRecommendInsertionAdapter(this, __db);
        this.deletionAdapter = new EpisodeRecommendDeletionAdapter(this, __db);
        this.deleteAllStatement = new DeleteAllRecommendsStatement(this, __db);
    }

    @Override
    public Completable insert(EpisodeRecommendEntity item) {
        // fromCallable defers the work; each subscription runs the insert again.
        return Completable.fromCallable(new InsertRecommendTask(this, item));
    }

    @Override
    public Single<Integer> delete(EpisodeRecommendEntity info) {
        // Emits the count of rows removed, 0 when the entity is not stored.
        return Single.fromCallable(new DeleteRecommendTask(this, info));
    }

    @Override
    public Single<Integer> deleteAll() {
        return Single.fromCallable(new DeleteAllRecommendTask(this));
    }

    @Override
    public Flowable<List<EpisodeRecommendEntity>> getAll() {
        // The table name array is what RxRoom watches for invalidation, and false means the query
        // runs outside a transaction. The acquired query has no bind arguments and returns to
        // Room's pool through LoadRecommendsQuery.finalize.
        return RxRoom.createFlowable(this.database, false, new String[]{"episoderecommend"}, new LoadRecommendsQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM episoderecommend", 0)));
    }
}
