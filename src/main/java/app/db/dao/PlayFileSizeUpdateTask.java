/*
 * Binds a long fileSize and an itemId into the DurationDaoImpl's deleteStatement, runs it in a
 * transaction and returns the changed-row count.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class PlayFileSizeUpdateTask implements Callable<Integer> {
  public final DurationDaoImpl dao;

  public final long fileSize;

  public final String itemId;

  public PlayFileSizeUpdateTask(final DurationDaoImpl dao, final long fileSize,
      final String itemId) {
    this.dao = dao;
    this.fileSize = fileSize;
    this.itemId = itemId;
  }

  @Override
  public Integer call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.deleteStatement.acquire();
    // fileSize goes to parameter 1 and itemId to parameter 2, so the statement's SQL must list its
    // placeholders in that order.
    _stmt.bindLong(1, fileSize);
    // bindString rejects null, so a null itemId is bound as SQL NULL instead.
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
      dao.deleteStatement.release(_stmt);
    }
  }
}
