/*
 * Binds userId then itemId into the PlayDaoImpl's updateSourceStatement, executes it inside a
 * transaction and returns the number of rows changed.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class PlayUserIdUpdateTask implements Callable<Integer> {
  public final PlayDaoImpl dao;

  public final String userId;

  public final String itemId;

  public PlayUserIdUpdateTask(final PlayDaoImpl dao, final String userId, final String itemId) {
    this.dao = dao;
    this.userId = userId;
    this.itemId = itemId;
  }

  @Override
  public Integer call() throws Exception {
    // Binding happens before the transaction starts, and only the execute is wrapped in it. The
    // release in finally returns the statement even if execution throws.
    final SupportSQLiteStatement _stmt = dao.updateSourceStatement.acquire();
    if (userId == null) {
      // bindString rejects null, so a null userId or itemId is bound as SQL NULL instead.
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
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
      dao.updateSourceStatement.release(_stmt);
    }
  }
}
