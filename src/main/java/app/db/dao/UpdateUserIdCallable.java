/*
 * Runs the play DAO's user-id update statement with userId in slot 1 and passbackParam in slot 2
 * inside a transaction and returns how many rows changed. Either value may be null, in which case
 * it is bound as SQL NULL.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdateUserIdCallable implements Callable<Integer> {
  public UpdateUserIdCallable(PlayDao playDao,String userId,String passbackParam) {
    this.playDao = playDao ;
    this.userId = userId ;
    this.passbackParam = passbackParam ;
  }

  @Override
  public Integer call() throws Exception {
    // The statement is acquired before binding because the values go onto the shared compiled
    // statement. The release in the finally block hands it back for the next caller.
    final SupportSQLiteStatement _stmt = playDao.userIdUpdateStatement.acquire();
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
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
      playDao.userIdUpdateStatement.release(_stmt);
    }
  }

  public final PlayDao playDao;
  public final String userId;
  public final String passbackParam ;
}
