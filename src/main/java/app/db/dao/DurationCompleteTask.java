/*
 * Binds an int value and an itemId into the PlayDaoImpl's updateRankStatement, runs it in a
 * transaction and returns the changed-row count.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DurationCompleteTask implements Callable<Integer> {
  public final PlayDaoImpl dao;

  public final String itemId;

  public final int value;

  public DurationCompleteTask(final PlayDaoImpl dao, final int value, final String itemId) {
    this.dao = dao;
    this.value = value;
    this.itemId = itemId;
  }

  @Override
  public Integer call() throws Exception {
    // The bind order is fixed: value goes to parameter 1 and itemId to parameter 2. Note that the
    // constructor takes them in that same order.
    final SupportSQLiteStatement _stmt = dao.updateRankStatement.acquire();
    _stmt.bindLong(1, value);
    // bindString rejects null, so a null itemId must go through bindNull instead.
    if (itemId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, itemId);
    }
    dao.database.beginTransaction();
    try {
      final Integer _result = _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return _result;
    } finally {
      dao.database.endTransaction();
      dao.updateRankStatement.release(_stmt);
    }
  }
}
