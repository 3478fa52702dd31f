/*
 * Implements OrderPlayDao against the orderPlay table. The one lookup, by userId and
 * passbackParam, goes through a pooled RoomSQLiteQuery and RxRoom. Every other method wraps a
 * Callable in Single.fromCallable, so the write runs only when subscribed. The constructor creates
 * one insertion adapter and eight shared statements, all bound to the same database and this DAO.
 * The Callable classes receive this instance and use its public fields, so which statement a
 * method runs is decided inside each Callable.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import app.db.migration.entity.OrderPlayInfoEntity;
import io.reactivex.Single;

public final class PlayDao implements OrderPlayDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<OrderPlayInfoEntity> orderPlayInsertionAdapter;

  public final SharedSQLiteStatement deleteStatement;

  public final SharedSQLiteStatement rankUpdateStatement;

  public final SharedSQLiteStatement passbackUpdateStatement;

  public final SharedSQLiteStatement userIdUpdateStatement;

  public final SharedSQLiteStatement itemUpdateStatement;

  public final SharedSQLiteStatement rankItemUpdateStatement;

  public final SharedSQLiteStatement rankUserUpdateStatement;

  public final SharedSQLiteStatement deleteByUserStatement;

  /**
   * Each field holds the class named on its line; for example, rankUpdateStatement holds an
   * UpdateSourceStatement and deleteByUserStatement holds an UpdateSortAndTypeStatement. Read the
   * class, not the field name, to learn which query a field runs.
   */
  public PlayDao(final RoomDatabase database) {
    this.database = database;
    this.orderPlayInsertionAdapter = new OrderPlayInsertAdapter(this, database);
    this.deleteStatement = new DeleteAllOrderPlaysStatement(this, database);
    this.rankUpdateStatement = new UpdateSourceStatement(this, database);
    this.passbackUpdateStatement = new UpdateDeletedItemIdsStatement(this, database);
    this.userIdUpdateStatement = new UpdateItemIdStatement(this, database);
    this.itemUpdateStatement = new UpdateUserIdStatement(this, database);
    this.rankItemUpdateStatement = new UpdateSortStatement(this, database);
    this.rankUserUpdateStatement = new UpdateSortTypeStatement(this, database);
    this.deleteByUserStatement = new UpdateSortAndTypeStatement(this, database);
  }

  @Override
  public Single<OrderPlayInfoEntity> getOrderPlayByUserAndPassback(final String userId,
      final String passbackParam) {
    final String _sql = "SELECT * FROM orderPlay WHERE userId=? AND passbackParam=?";
    // Two bind slots are reserved to match the two placeholders. A null argument binds SQL NULL,
    // which an = comparison never matches, so no row can be found for it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    if (passbackParam == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, passbackParam);
    }
    return RxRoom.createSingle(new GetOrderPlayTask(this, _statement));
  }

  @Override
  public Single<Integer> updateItemIdByPassback(final String userId, final String itemId) {
    // The arguments reach the Callable as itemId then userId. The Callable's constructor decides
    // which bind position each one takes.
    return Single.fromCallable(new UpdateUserIdCallable(this, itemId, userId));
  }

  @Override
  public Single<Integer> delete() {
    return Single.fromCallable(new DeleteAllCallable(this));
  }

  @Override
  public Single<Long> insertOrderPlay(final OrderPlayInfoEntity playInfos) {
    return Single.fromCallable(new OrderPlayInsertCallable(this, playInfos));
  }

  @Override
  public Single<Integer> updateSortTypeByPassback(final String sort, final int sortType) {
    return Single.fromCallable(new UpdateSourceTask(this, sortType, sort));
  }

  @Override
  public Single<Integer> updateSortTypeAndSortByPassback(final String sortType, final int sort,
      final int source) {
    // The three values are forwarded as sort, source, sortType, and the Callable fixes their bind
    // positions.
    return Single.fromCallable(new UpdateSortTask(this, sort, source, sortType));
  }

  @Override
  public Single<Integer> updateSortByPassback(final String source, final int rank) {
    return Single.fromCallable(new UpdateSortCallable(this, rank, source));
  }

  @Override
  public Single<Integer> updateSourceByPassback(final String deletedItems, final int sort) {
    return Single.fromCallable(new UpdateSortTypeCallable(this, sort, deletedItems));
  }

  @Override
  public Single<Integer> updateDeletedItemIdsByPassback(final String playedItems,
      final String passbackParam) {
    return Single.fromCallable(new UpdateItemPassbackCallable(this, passbackParam, playedItems));
  }

  @Override
  public Single<Integer> updateUserIdByPassback(final String itemId, final String userId) {
    return Single.fromCallable(new UpdateItemIdCallable(this, userId, itemId));
  }
}
