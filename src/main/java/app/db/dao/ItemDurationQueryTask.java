/*
 * Runs a prepared RoomSQLiteQuery against the DAO's database and maps each row to an
 * ItemCurDurationPair holding itemId and curDuration. The query is kept in a field, so every run
 * of call executes the same bound query. It is returned to Room's pool only in finalize.
 */
package app.db.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.db.migration.entity.ItemCurDurationPair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ItemDurationQueryTask implements Callable<List<ItemCurDurationPair>> {
  public final DurationDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public ItemDurationQueryTask(final DurationDaoImpl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    // Releasing here rather than in call lets a resubscribed Single run the same bound query
    // again. The release waits until garbage collection.
    statement.release();
  }

  @Override
  public List<ItemCurDurationPair> call() throws Exception {
    // false skips copying the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // Column indexes are looked up once by name. A missing column throws before any row is read.
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfCurDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "curDuration");
      // getCount sizes the list up front. An empty result gives an empty list, not null.
      final List<ItemCurDurationPair> _result = new ArrayList<ItemCurDurationPair>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemCurDurationPair _item;
        _item = new ItemCurDurationPair();
        _item.itemId = _cursor.getString(_cursorIndexOfItemId);
        _item.curDuration = _cursor.getLong(_cursorIndexOfCurDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed on every path, including when mapping a row fails.
      _cursor.close();
    }
  }
}
