/*
 * Implements the play-table DAO on Room. The constructor builds an insertion adapter, an update
 * adapter and eight shared SQL statements. Every method returns a Single, Completable or Flowable,
 * so the work is deferred until subscription. Writes pass this object to task callables, which
 * read those fields. Reads acquire a pooled RoomSQLiteQuery, bind the user or item id, and hand it
 * to a query callable that maps the cursor. getPlayRanksByUserId is the only read that re-emits
 * when the table changes.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import app.db.migration.entity.ItemIdRankEntity;
import app.db.migration.entity.PlayInfoEntity;
import app.db.migration.entity.RankDurationEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public final class PlayDaoImpl implements PlayQueryDao {
  /**
   * These fields are public so that the helper classes constructed with this object can reach the
   * database, the adapters and the statements.
   */
  public final RoomDatabase database;
  public final EntityInsertionAdapter<PlayInfoEntity> playInsertionAdapter;
  public final EntityDeletionOrUpdateAdapter<PlayInfoEntity> playDeletionAdapter;
  /**
   * Each SharedSQLiteStatement keeps one compiled statement, which it hands out through acquire
   * and release, so repeated calls avoid recompiling the SQL.
   */
  public final SharedSQLiteStatement updateRankStatement;
  public final SharedSQLiteStatement updateBackupStatement;
  public final SharedSQLiteStatement updateSourceStatement;
  public final SharedSQLiteStatement updateUserIdStatement;
  public final SharedSQLiteStatement deleteByUserIdStatement;
  public final SharedSQLiteStatement deleteInvalidStatement;
  /**
   * Binds the new userId first and the old one second, so every play row of one user moves to the
   * new id.
   */
  public final SharedSQLiteStatement updateUserIdByUserIdStatement;
  public final SharedSQLiteStatement deleteAllStatement;
  /**
   * All adapters and statements are created here eagerly, but a statement's SQL is compiled only
   * when that statement is first acquired.
   */
  public PlayDaoImpl(RoomDatabase _db) {
    this.database = _db;
    this.playInsertionAdapter = new PlayInsertAdapter(this, _db);
    this.playDeletionAdapter = new PlayUpdateAdapter(this, _db);
    this.updateRankStatement = new UpdatePlayRankStatement(this, _db);
    this.updateBackupStatement = new UpdatePlayFilesizeStatement(this, _db);
    this.updateSourceStatement = new UpdatePlayPassbackStatement(this, _db);
    this.updateUserIdStatement = new UpdatePlayUserIdStatement(this, _db);
    this.deleteByUserIdStatement = new PlayDeleteByUserStatement(this, _db);
    this.deleteInvalidStatement = new DeleteInvalidPlayStatement(this, _db);
    this.updateUserIdByUserIdStatement = new UpdatePlayUserIdByUserIdStatement(this, _db);
    this.deleteAllStatement = new DeletePlayItemStatement(this, _db);
  }

  @Override
  public Completable insertPlays(final PlayInfoEntity[] plays) {
    // The Completable discards any value the callable returns and signals only completion or an
    // error.
    return Completable.fromCallable(new PlayBatchUpdateTask(this, plays));
  }

  @Override
  public Single<Long> insertPlay(final PlayInfoEntity play) {
    return Single.fromCallable(new PlayInsertTask(this, play));
  }

  @Override
  public Single<Integer> updateFileSize(final String itemId, final long fileSize) {
    return Single.fromCallable(new DurationCurDurationUpdateTask(this, fileSize, itemId));
  }

  @Override
  public Single<Integer> updateUserId(final String userId, final String itemId) {
    return Single.fromCallable(new DeleteByUserAndItemCallable(this, itemId, userId));
  }

  @Override
  public Single<Integer> deletePlayByItemId(final String userId) {
    return Single.fromCallable(new DurationDeleteTask(this, userId));
  }

  @Override
  public Single<Integer> updateRank(final String itemId, final int rank) {
    return Single.fromCallable(new DurationCompleteTask(this, rank, itemId));
  }

  @Override
  public Single<Integer> updatePassbackParam(final String position, final String itemId) {
    return Single.fromCallable(new PlayUserIdUpdateTask(this, itemId, position));
  }

  @Override
  public Single<Integer> updateUserIdByItemId(final String userId, final String itemId) {
    return Single.fromCallable(new PlayPassbackUpdateTask(this, itemId, userId));
  }

  @Override
  public Single<Integer> deleteInvalidPlays() {
    return Single.fromCallable(new DeleteInvalidPlaysCallable(this));
  }

  @Override
  public Single<Integer> deletePlaysByUserId(final String userId) {
    return Single.fromCallable(new DeleteByItemIdCallable(this, userId));
  }

  @Override
  public Single<List<PlayInfoEntity>> getAllPlays() {
    final String _sql = "SELECT * FROM play";
    // This query has no placeholders, so the pooled query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new RecommendListQuery2(this, _statement));
  }

  @Override
  public Single<List<PlayInfoEntity>> getPlaysByUid(final String uid) {
    final String _sql = "SELECT * FROM play WHERE userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid is bound as SQL NULL. Because userId=NULL is never true in SQL, the query matches
    // no rows instead of finding plays whose userId is null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return RxRoom.createSingle(new RecommendListQuery3(this, _statement));
  }

  @Override
  public Single<PlayInfoEntity> getPlayByItemId(final String itemId) {
    final String _sql = "SELECT * FROM play WHERE itemId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }

    return RxRoom.createSingle(new RecommendQuery(this, _statement));
  }

  @Override
  public Single<List<PlayInfoEntity>> getUserPlaysRanked(final String userId) {
    // Ascending rank puts the lowest rank first; for example, ranks 3, 1, 2 come back as 1, 2, 3.
    final String _sql = "SELECT * FROM play WHERE userId=? ORDER BY rank ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return RxRoom.createSingle(new RecommendListQuery(this, _statement));
  }

  @Override
  public Single<List<PlayInfoEntity>> getPlaysWithDurationByUserId(final String userId) {
    // The INNER JOIN keeps only plays that also have a duration row with the same itemId. A play
    // that has no duration row is left out of the result.
    final String _sql = "SELECT * FROM play INNER JOIN duration ON duration.itemId = play.itemId WHERE play.userId = ? ORDER BY rank ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return RxRoom.createSingle(new LoadPlayItemsQuery(this, _statement));
  }

  @Override
  public Single<List<RankDurationEntity>> getPlayProgressByUserId(final String userId) {
    // Only itemId, rank and curDuration are projected, and they are aliased so that the callable
    // can read the columns by these names. The join pairs each play with its duration row.
    final String _sql = "SELECT play.itemId AS itemId, play.rank AS rank, duration.curDuration AS curDuration FROM play INNER JOIN duration ON duration.itemId = play.itemId WHERE play.userId = ? ORDER BY rank ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return RxRoom.createSingle(new LoadRankedItemsQuery(this, _statement));
  }

  @Override
  public Flowable<List<ItemIdRankEntity>> getPlayRanksByUserId(final String userId) {
    // The Flowable reruns this same bound statement on each change to the play table, so the
    // statement outlives a single read. The false argument means the callable is not run inside a
    // transaction.
    final String _sql = "SELECT itemId, rank FROM play where userId=? ORDER BY rank ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // re-emits whenever the play table changes
    return RxRoom.createFlowable(database, false, new String[]{"play"}, new LoadItemRanksQuery(this, _statement));
  }

  @Override
  public Single<Integer> countPlaysByUserId(final String userId) {
    // COUNT(itemId) skips rows whose itemId is NULL, so the result counts only plays that carry an
    // item id.
    final String _sql = "SELECT COUNT(itemId) FROM play where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }

    return RxRoom.createSingle(new FirstIntQueryC(this, _statement));
  }

  @Override
  public Single<Integer> getMaxRankByUserId(final String userId) {
    // MAX over zero rows still returns one row, which holds NULL. A user with no plays therefore
    // yields that NULL value rather than an empty result.
    final String _sql = "SELECT MAX(rank) FROM play WHERE userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }

    return RxRoom.createSingle(new FirstIntQueryA(this, _statement));
  }

  @Override
  public Single<Integer> getMinRankByUserId(final String userId) {
    // Works like the maximum query: ranks 4, 2, 7 give 2, and a user with no plays gives a single
    // NULL.
    final String _sql = "SELECT MIN(rank) FROM play WHERE userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }

    return RxRoom.createSingle(new FirstIntQueryB(this, _statement));
  }
}
