/*
 * Reads every row the bound query returns and maps each cursor row to a SearchHistoryEntity with
 * its id and text. The resulting list is what the search-history Flowable emits. The same callable
 * and query are rerun for each emission, which is why the query is released in finalize rather
 * than at the end of a call.
 */
package app.db.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.db.migration.entity.SearchHistoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SearchHistoryQueryCallable implements Callable<List<SearchHistoryEntity>> {
  public SearchHistoryQueryCallable(SearchHistoryDaoImpl searchhistorydaoimpl , RoomSQLiteQuery statement) {
    this.searchHistoryDao = searchhistorydaoimpl;
    this.statement = statement ;
  }

  // returns the query to the pool once this callable is collected
  @Override
  public void finalize() {
    statement.release();
  }

  @Override
  public List<SearchHistoryEntity> call() throws Exception {
    // Passing false means the cursor is not copied into memory, and null means no cancellation
    // signal is supplied.
    final Cursor _cursor = DBUtil.query(searchHistoryDao.database, statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of letting the loop read the wrong slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      // The list is presized to the cursor's row count, so it does not grow while the loop adds
      // items.
      final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistoryEntity _item;
        _item = new SearchHistoryEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.text = _tmpText;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
  public final SearchHistoryDaoImpl searchHistoryDao;
  public final RoomSQLiteQuery statement ;
}
