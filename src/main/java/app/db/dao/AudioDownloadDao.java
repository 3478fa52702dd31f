/*
 * Declares Room operations on the audiodownload table. Each returns an RxJava type, so its SQL
 * runs only when subscribed. The operations delete by itemId or clear the table, insert one entity
 * or an array of them, and read rows once, newest first, or as a stream.
 */
package app.db.dao;

import androidx.room.Delete;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.db.migration.entity.AudioDownloadEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public abstract interface AudioDownloadDao {
  @Query("DELETE FROM audiodownload WHERE itemId = :id")
  Single<Integer> delete(final String id);

  @Query("DELETE FROM audiodownload")
  Single<Integer> deleteAll();

  @Delete
  Single<Integer> updateAudioDownload(final AudioDownloadEntity audioDownloadEntity);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  Completable insertAudioDownload(final AudioDownloadEntity audioDownloadEntity);

  /**
   * With IGNORE, a conflicting row is kept as it is, and the returned list holds -1 for each
   * entity that was skipped.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  Single<List<Long>> insertAudioDownloads(final AudioDownloadEntity[] audioDownloadEntities);

  @Query("SELECT * FROM audiodownload ORDER BY timeStamp DESC")
  Single<List<AudioDownloadEntity>> getAll();

  @Query("SELECT * FROM audiodownload")
  Flowable<List<AudioDownloadEntity >> getAllAudioDownloadsFlow();

  @Query("SELECT COUNT(itemId) FROM audiodownload")
  Single<Integer> getCount();
}
