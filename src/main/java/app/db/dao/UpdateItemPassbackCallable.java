/*
 * Binds itemId to slot 1 and passbackParam to slot 2 of the play DAO's passback-update statement,
 * then executes it in its own transaction and returns the changed-row count. A null argument
 * becomes SQL NULL. Releasing in the finally block returns the statement for reuse even when the
 * update throws.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdateItemPassbackCallable implements Callable<Integer> {
  public UpdateItemPassbackCallable(PlayDao playDao,String itemId,String passbackParam) {
    this.playDao = playDao ;
    this.itemId = itemId;
    this.passbackParam = passbackParam;
  }

  @Override
  public Integer call() throws Exception {
    final SupportSQLiteStatement _stmt = playDao.passbackUpdateStatement.acquire();
    if (itemId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, itemId);
    }
    if (passbackParam == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, passbackParam);
    }
    // Without setTransactionSuccessful, endTransaction would discard the update, so the returned
    // count would not match what is stored.
    playDao.database.beginTransaction();
    try {
      final Integer _result = _stmt.executeUpdateDelete();
      playDao.database.setTransactionSuccessful();
      return _result;
    } finally {
      playDao.database.endTransaction();
      playDao.passbackUpdateStatement.release(_stmt);
    }
  }

  public final PlayDao playDao;
  public final String itemId ;
  public final String passbackParam;
}
