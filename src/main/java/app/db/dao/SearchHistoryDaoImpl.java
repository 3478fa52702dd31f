/*
 * Implements the search-history DAO by wiring Room pieces together. The constructor creates the
 * insertion adapter and the shared delete-all statement, and the insert and delete callables reach
 * them through this object's public fields. Writes are wrapped in Single.fromCallable, so they run
 * on subscription, while reads stream through RxRoom.createFlowable.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import app.db.migration.entity.SearchHistoryEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  public final RoomDatabase database;
  public final EntityInsertionAdapter<SearchHistoryEntity> searchHistoryInsertAdapter;
  public final SharedSQLiteStatement deleteAllStatement;

  public SearchHistoryDaoImpl(RoomDatabase _db) {
    this.database = _db;
    this.searchHistoryInsertAdapter = new SearchHistoryInsertAdapter(this, _db);
    this.deleteAllStatement = new DeleteAllSearchHistoryStatement(this, _db);
  }

  @Override
  public Single<List<Long>> insertHistory(final List<SearchHistoryEntity> hisories) {
    // Each subscription runs the callable again in a fresh transaction, so resubscribing inserts
    // the list a second time.
    return Single.fromCallable(new InsertSearchHistoryListCallable(this, hisories));
  }

  @Override
  public Single<Integer> deleteAll() {
    return Single.fromCallable(new DeleteAllSearchHistoryCallable(this));
  }

  @Override
  public Flowable<List<SearchHistoryEntity>> getAll() {
    final String _sql = "SELECT * FROM searchHistory";
    // The query is acquired once and kept by the callable, which reruns it for every emission and
    // releases it only when the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // re-emits whenever the searchHistory table changes
    return RxRoom.createFlowable(database, false, new String[]{"searchHistory"}, new SearchHistoryQueryCallable(this, _statement));  }
}
