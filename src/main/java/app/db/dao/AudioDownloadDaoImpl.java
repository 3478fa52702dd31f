/*
 * Implements AudioDownloadDao over a RoomDatabase, running each write as a Callable task and each
 * read as a pooled RoomSQLiteQuery. The constructor builds the adapters and shared statements
 * once. The task classes receive this instance and use its public fields, so those fields must be
 * set before any method runs. Write methods return Single or Completable through fromCallable, so
 * nothing touches the database until subscription. Reads go through RxRoom, and the Flowable
 * re-queries whenever the audiodownload table is invalidated.
 */
package app.db.dao;

import io.reactivex.Flowable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import app.db.migration.entity.AudioDownloadEntity;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public final class AudioDownloadDaoImpl implements AudioDownloadDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<AudioDownloadEntity> insertionAdapter;

  public final EntityInsertionAdapter<AudioDownloadEntity> deletionAdapter;

  public final EntityDeletionOrUpdateAdapter<AudioDownloadEntity> updateAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement deleteStatement;

  /**
   * Each adapter and statement is built with both the database and this DAO. Which field a given
   * operation uses is decided inside each task class, not by the field names here.
   */
  public AudioDownloadDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new AudioDownloadInsertAdapter(this, database);
    this.deletionAdapter = new AudioDownloadInsertIgnoreAdapter(this, database);
    this.updateAdapter = new AudioDownloadDeleteAdapter(this, database);
    this.deleteAllStatement = new DeleteAllAudioDownloadsStatement(this, database);
    this.deleteStatement = new DeleteAudioDownloadByItemIdStatement(this, database);
  }

  @Override
  public Completable insertAudioDownload(final AudioDownloadEntity download) {
    // fromCallable defers the insert to subscription time, and subscribing again runs the insert
    // again.
    return Completable.fromCallable(new InsertAudioDownloadTask(this, download));
  }

  @Override
  public Single<Integer> updateAudioDownload(final AudioDownloadEntity download) {
    return Single.fromCallable(new AudioDownloadUpdateTask(this, download));
  }

  @Override
  public Single<List<Long>> insertAudioDownloads(final AudioDownloadEntity[] downloads) {
    return Single.fromCallable(new InsertAudioDownloadsTask(this, downloads));
  }

  @Override
  public Single<Integer> delete(final String itemId) {
    return Single.fromCallable(new DeleteAudioDownloadTask(this, itemId));
  }

  @Override
  public Single<Integer> deleteAll() {
    return Single.fromCallable(new AudioDownloadDeleteAllTask(this));
  }

  @Override
  public Single<List<AudioDownloadEntity>> getAll() {
    final String _sql = "SELECT * FROM audiodownload ORDER BY timeStamp DESC";
    // The query comes from Room's shared pool with zero bind arguments, since the SQL has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new ListAudioDownloadsTask(this, _statement));
  }

  @Override
  public Single<Integer> getCount() {
    final String _sql = "SELECT COUNT(itemId) FROM audiodownload";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new QueryFirstIntTask(this, _statement));
  }

  @Override
  public Flowable<List<AudioDownloadEntity>> getAllAudioDownloadsFlow() {
    final String _sql = "SELECT * FROM audiodownload";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not run inside a transaction. The table-name array tells Room which
    // invalidations trigger a fresh emission of the list.
    return RxRoom.createFlowable(database, false, new String[]{"audiodownload"}, new ListAudioDownloadsColumnsTask(this, _statement));
  }
}
