/*
 * Declares the Room operations for the searchHistory table: a Flowable that streams all rows, a
 * REPLACE insert that returns one row id per entity, and a delete of every row that emits the
 * count removed.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.db.migration.entity.SearchHistoryEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public abstract interface SearchHistoryDao {
  @Query("SELECT * FROM searchHistory")
  Flowable<List<SearchHistoryEntity>> getAll();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  Single<List<Long>> insertHistory(final List<SearchHistoryEntity> historyEntities);

  @Query("DELETE FROM searchHistory")
  Single<Integer> deleteAll();
}
