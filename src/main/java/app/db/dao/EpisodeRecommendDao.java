/*
 * Declares the Room DAO contract for the episoderecommend table. Reads come back as a Flowable
 * list, and inserts, deletes and deleteAll return RxJava types that emit a completion or a row
 * count.
 */
package app.db.dao;

import app.db.migration.entity.EpisodeRecommendEntity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;


@Dao
public interface EpisodeRecommendDao {
    @Query("SELECT * FROM episoderecommend")
    Flowable<List<EpisodeRecommendEntity>> getAll();

    /**
     * Room's conflict strategy 1 is REPLACE, so a row with an existing key is overwritten instead
     * of causing a failure.
     */
    @Insert(onConflict = 1)
    Completable insert(EpisodeRecommendEntity recommend);

    @Query("DELETE FROM episoderecommend")
    Single<Integer> deleteAll();

    @Delete
    Single<Integer> delete(EpisodeRecommendEntity recommend);
}
