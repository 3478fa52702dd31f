/*
 * Declares the Room operations on the fmchannel table as RxJava Singles: clearing it, inserting a
 * batch with replace on conflict, and reading all rows.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import io.reactivex.Single;

import app.db.migration.entity.FmChannelEntity;

import java.util.List;

@Dao
public interface FmChannelDao {
    @Query("DELETE FROM fmchannel")
    Single<Integer> delete();

    /**
     * Conflict strategy 1 is REPLACE, matching the INSERT OR REPLACE SQL in the insertion adapter.
     */
    @Insert(onConflict = 1)
    Single<List<Long>> insertAll(FmChannelEntity[] entities);

    @Query("SELECT * FROM fmchannel")
    Single<List<FmChannelEntity>> getAll();
}
