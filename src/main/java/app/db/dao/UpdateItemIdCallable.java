/*
 * Runs the play DAO's item-update statement with itemId in slot 1 and passbackParam in slot 2,
 * inside a transaction, and returns how many rows changed. Null values are bound as SQL NULL, and
 * the statement is released in the finally block whether or not the update succeeds.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdateItemIdCallable implements Callable<Integer> {
  public UpdateItemIdCallable(PlayDao playDao,String itemId,String passbackParam) {
    this.playDao = playDao ;
    this.itemId = itemId ;
    this.passbackParam = passbackParam;
  }

  @Override
  public Integer call() throws Exception {
    final SupportSQLiteStatement _stmt = playDao.itemUpdateStatement.acquire();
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
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the update back.
    playDao.database.beginTransaction();
    try {
      final Integer _result = _stmt.executeUpdateDelete();
      playDao.database.setTransactionSuccessful();
      return _result;
    } finally {
      playDao.database.endTransaction();
      playDao.itemUpdateStatement.release(_stmt);
    }
  }

  public final PlayDao playDao;
  public final String itemId ;
  public final String passbackParam ;
}
