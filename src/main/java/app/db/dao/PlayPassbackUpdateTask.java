/*
 * Binds userId and itemId, in that order, into the PlayDaoImpl's updateUserIdStatement, runs it in
 * a transaction and returns how many rows changed.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class PlayPassbackUpdateTask implements Callable<Integer> {
  public final PlayDaoImpl dao;

  public final String userId;

  public final String itemId;

  public PlayPassbackUpdateTask(final PlayDaoImpl dao, final String userId, final String itemId) {
    this.dao = dao;
    this.userId = userId;
    this.itemId = itemId;
  }

  @Override
  public Integer call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.updateUserIdStatement.acquire();
    // Each string gets its own null branch because bindString rejects null.
    if (userId == null) {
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
      // endTransaction runs before release, so the statement goes back to the pool only after the
      // commit or rollback.
      dao.database.endTransaction();
      dao.updateUserIdStatement.release(_stmt);
    }
  }
}
