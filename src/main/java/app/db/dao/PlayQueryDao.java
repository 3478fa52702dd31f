/*
 * Room DAO declaration for the play table, with several queries that join duration by itemId. Room
 * generates the implementation from the annotations. Single and Completable results run on
 * subscription, while the Flowable emits again whenever the play table changes.
 */
package app.db.dao;

import io.reactivex.Flowable;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;
import app.db.migration.entity.ItemIdRankEntity;
import app.db.migration.entity.PlayInfoEntity;
import app.db.migration.entity.RankDurationEntity;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Interface for interfacing with the play table of our DB
 */
@Dao
public interface PlayQueryDao {
  /**
   * REPLACE deletes a conflicting row and inserts the new one, so the returned id belongs to the
   * fresh row.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  Single<Long> insertPlay(PlayInfoEntity play);

  @Update(onConflict = OnConflictStrategy.REPLACE)
  Completable insertPlays(PlayInfoEntity[] plays);

  @Query("UPDATE play SET userId=:userId WHERE itemId=:item")
  Single<Integer> updateUserIdByItemId(String item,String userId);

  @Query("UPDATE play SET filesize=:size WHERE itemId=:item")
  Single<Integer> updateFileSize(String item, long size);

  @Query("UPDATE play SET rank=:rank WHERE itemId=:item")
  Single<Integer> updateRank(String item, int rank);

  @Query("UPDATE play SET passbackParam=:pbParam WHERE itemId=:item")
  Single<Integer> updatePassbackParam(String item, String pbParam);

  /**
   * The inner join drops any play that has no duration row with the same itemId.
   */
  @Query("SELECT * FROM play INNER JOIN duration ON duration.itemId = play.itemId WHERE play.userId = :userId ORDER BY rank ASC")
  Single<List<PlayInfoEntity>> getPlaysWithDurationByUserId(String userId);

  @Query("SELECT * FROM play")
  Single<List<PlayInfoEntity>> getAllPlays();

  @Query("SELECT MIN(rank) FROM play WHERE userId=:uid")
  Single<Integer> getMinRankByUserId(String uid);

  @Query("SELECT MAX(rank) FROM play WHERE userId=:uid")
  Single<Integer> getMaxRankByUserId(String uid);

  @Query("DELETE FROM play WHERE userId=:userId")
  Single<Integer> deletePlaysByUserId(String userId);


  @Query("DELETE FROM play WHERE itemId = :itemId")
  Single<Integer> deletePlayByItemId(String itemId);

  @Query("SELECT * FROM play WHERE itemId=:itemid")
  Single<PlayInfoEntity> getPlayByItemId(String itemid);

  @Query("SELECT * FROM play WHERE userId=:uid")
  Single<List<PlayInfoEntity>> getPlaysByUid(String uid);

  @Query("SELECT COUNT(itemId) FROM play where userId=:userId")
  Single<Integer> countPlaysByUserId(String userId);

  /**
   * The aliases name the result columns itemId, rank and curDuration for mapping into
   * RankDurationEntity. Plays without a duration row are left out.
   */
  @Query("SELECT play.itemId AS itemId, play.rank AS rank, duration.curDuration AS curDuration FROM " +
          "play INNER JOIN duration ON duration.itemId = play.itemId WHERE play.userId = :userId ORDER BY rank ASC")
  Single<List<RankDurationEntity>> getPlayProgressByUserId(String userId);

  /**
   * A Flowable re-runs the query whenever the play table is invalidated, so subscribers see rank
   * changes.
   */
  @Query("SELECT itemId, rank FROM play where userId=:userId ORDER BY rank ASC")
  Flowable<List<ItemIdRankEntity>> getPlayRanksByUserId(String userId);

  @Query("SELECT * FROM play WHERE userId=:uid ORDER BY rank ASC")
  Single<List<PlayInfoEntity>> getUserPlaysRanked(String uid);

  /**
   * Moves every play from oldId to newId in one statement and returns how many rows moved.
   */
  @Query("UPDATE play SET userId=:newId WHERE userId=:oldId")
  Single<Integer> updateUserId(String oldId, String newId);

  /**
   * Only rows whose isValid is exactly 0 are removed. Rows with a NULL isValid stay, because NULL
   * = 0 is not true.
   */
  @Query("DELETE FROM play WHERE isValid = 0")
  Single<Integer> deleteInvalidPlays();
}
