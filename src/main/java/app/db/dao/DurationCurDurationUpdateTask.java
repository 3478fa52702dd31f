/*
 * Binds a long and an itemId into the PlayDaoImpl's updateBackupStatement, executes it in a
 * transaction and returns how many rows changed.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DurationCurDurationUpdateTask implements Callable<Integer> {
  public final PlayDaoImpl dao;

  public final String itemId;

  public final long curDuration;

  public DurationCurDurationUpdateTask(final PlayDaoImpl dao, final long curDuration,
      final String itemId) {
    this.dao = dao;
    this.curDuration = curDuration;
    this.itemId = itemId;
  }

  @Override
  public Integer call() throws Exception {
    // acquire hands out the owner's cached statement. The release in the finally block returns it
    // even when execution throws, so later callers can reuse it.
    final SupportSQLiteStatement _stmt = dao.updateBackupStatement.acquire();
    _stmt.bindLong(1, curDuration);
    // bindString rejects null, so a null itemId is bound as SQL NULL through its own branch.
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
      dao.updateBackupStatement.release(_stmt);
    }
  }
}
