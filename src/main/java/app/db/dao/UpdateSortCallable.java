/*
 * Binds sort as a long to slot 1 and passbackParam to slot 2 of the play DAO's rank-item update
 * statement, binding SQL NULL when passbackParam is null. It runs the statement in a transaction
 * and returns the number of rows changed.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdateSortCallable implements Callable<Integer> {
  public UpdateSortCallable(PlayDao playDao , int sort , String passbackParam) {
    this.playDao = playDao ;
    this.sort = sort ;
    this.passbackParam = passbackParam;
  }

  @Override
  public Integer call() throws Exception {
    final SupportSQLiteStatement _stmt = playDao.rankItemUpdateStatement.acquire();
    // The int is widened to long for binding, and it needs no null check because a primitive
    // cannot be null.
    _stmt.bindLong(1, sort);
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
      playDao.database.endTransaction();
      playDao.rankItemUpdateStatement.release(_stmt);
    }
  }

  public final PlayDao playDao;
  public final int sort ;
  public final String passbackParam ;
}
