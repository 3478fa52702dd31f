/*
 * Implements the FM channel DAO over a Room database. The constructor builds one insertion adapter
 * and one delete statement, and task callables reach them through this object's public fields.
 * Every operation is wrapped in an RxJava Single, so no SQL runs until subscription. The read
 * builds a pooled query with no arguments and hands it to a query callable.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import app.db.migration.entity.FmChannelEntity;

import io.reactivex.Single;

import java.util.List;

public final class FmChannelDaoImpl implements FmChannelDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<FmChannelEntity> fmChannelInsertionAdapter;

  public final SharedSQLiteStatement deleteStatement;

  public FmChannelDaoImpl(RoomDatabase _db) {
    this.database = _db;
    this.fmChannelInsertionAdapter = new FmChannelInsertAdapter(this, _db);
    this.deleteStatement = new DeleteAllFmChannelStatement(this, _db);
  }

  @Override
  public Single<List<Long>> insertAll(final FmChannelEntity[] entities) {
    return Single.fromCallable(new InsertChannelsTask(this, entities));
  }

  @Override
  public Single<Integer> delete() {
    return Single.fromCallable(new DeleteAllChannelsTask(this));
  }

  @Override
  public Single<List<FmChannelEntity>> getAll() {
    final String _sql = "SELECT * FROM fmchannel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new LoadChannelsQuery(this, _statement));  }
}
