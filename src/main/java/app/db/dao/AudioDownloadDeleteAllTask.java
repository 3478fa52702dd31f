/*
 * Runs the DAO's deleteAllStatement inside a transaction and returns the number of rows it
 * changed.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class AudioDownloadDeleteAllTask implements Callable<Integer> {
  public final AudioDownloadDaoImpl dao;

  public AudioDownloadDeleteAllTask(final AudioDownloadDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public Integer call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.deleteAllStatement.acquire();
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
