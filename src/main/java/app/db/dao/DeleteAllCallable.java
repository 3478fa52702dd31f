/*
 * Executes the play DAO's shared delete statement inside a transaction and returns the number of
 * rows removed.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class  DeleteAllCallable implements Callable<Integer> {
  public DeleteAllCallable(PlayDao playDao) {
    this.playDao = playDao;
  }

  @Override
  public Integer call() throws Exception {
    // The pooled statement is released in the finally block, so it returns for reuse even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = playDao.deleteStatement.acquire();
    playDao.database.beginTransaction();
    try {
      final Integer _result = _stmt.executeUpdateDelete();
      playDao.database.setTransactionSuccessful();
      return _result;
    } finally {
      playDao.database.endTransaction();
      playDao.deleteStatement.release(_stmt);
    }
  }
  public final PlayDao playDao;
}
