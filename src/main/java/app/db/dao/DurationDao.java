/*
 * Room DAO declaration for the duration table. Room generates the implementation from these
 * annotations, and each method returns a Single that does its work only when subscribed.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import app.db.migration.entity.DurationEntity;
import app.db.migration.entity.ItemCurDurationPair;
import io.reactivex.Single;

import java.util.List;

/**
 * Interface for interfacing with the duration table of our DB
 */
@Dao
public interface DurationDao {
  /**
   * IGNORE leaves a conflicting existing row unchanged, and the returned row id is -1 when the
   * insert was skipped.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  Single<Long> insert(DurationEntity duration);

  @Query("UPDATE duration SET curDuration=:curDuration WHERE itemId=:item")
  Single<Integer> updateCurDuration(String item, long curDuration);

  /**
   * Marking an item complete also rewinds curDuration to 0 in the same statement.
   */
  @Query("UPDATE duration SET isComplete=:complete, curDuration=0 WHERE itemId=:item")
  Single<Integer> updateComplete(String item, int complete);

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  Single<List<Long>> insertAll(DurationEntity[] durations);

  /**
   * Each array element becomes its own bind argument inside the IN list.
   */
  @Query("SELECT itemId, curDuration FROM duration WHERE itemId in (:itemids)")
  Single<List<ItemCurDurationPair>> getDurationProgress(String[] itemids);

  /**
   * Room's Single for a one-row query fails with EmptyResultSetException when no row matches.
   */
  @Query("SELECT * FROM duration WHERE itemId=:itemid")
  Single<DurationEntity> getDurationByItemId(String itemid);

  @Query("SELECT COUNT(itemId) FROM duration")
  Single<Integer> getCount();
}
