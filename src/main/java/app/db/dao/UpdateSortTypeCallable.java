/*
 * Runs the play DAO's rank-update statement with sortType in slot 1 and passbackParam in slot 2
 * inside one transaction and returns the changed-row count. A null passbackParam is bound as SQL
 * NULL, and the pooled statement goes back to the DAO in the finally block.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdateSortTypeCallable implements Callable<Integer> {
  public UpdateSortTypeCallable(PlayDao playDao,int sortType,String passbackParam) {
    this.playDao = playDao ;
    this.sortType = sortType ;
    this.passbackParam = passbackParam;
  }

  @Override
  public Integer call() throws Exception {
    final SupportSQLiteStatement _stmt = playDao.rankUpdateStatement.acquire();
    _stmt.bindLong(1, sortType);
    if (passbackParam == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, passbackParam);
    }
    playDao.database.beginTransaction();
    try {
      final Integer _result = _stmt.executeUpdateDelete();
      playDao.database.setTransactionSuccessful();
      return _result;
    } finally {
      // As in the other update callables, the transaction is committed or rolled back first, and
      // only then is the statement released.
      playDao.database.endTransaction();
      playDao.rankUpdateStatement.release(_stmt);
    }
  }

  public final PlayDao playDao;
  public final int sortType;
  public final String passbackParam ;
}
