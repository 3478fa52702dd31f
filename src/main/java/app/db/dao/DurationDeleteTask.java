/*
 * Binds an itemId as the only argument of the PlayDaoImpl's deleteAllStatement, runs it in a
 * transaction and returns the number of rows it changed.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DurationDeleteTask implements Callable<Integer> {
  public final PlayDaoImpl dao;

  public final String itemId;

  public DurationDeleteTask(final PlayDaoImpl dao, final String itemId) {
    this.dao = dao;
    this.itemId = itemId;
  }

  @Override
  public Integer call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.deleteAllStatement.acquire();
    // bindString refuses null, hence the separate bindNull branch. The statement is released in
    // finally whether or not execution succeeds.
    if (itemId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, itemId);
    }
    dao.database.beginTransaction();
    try {
      final Integer _result = _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return _result;
    } finally {
      dao.database.endTransaction();
      dao.deleteAllStatement.release(_stmt);
    }
  }
}
