/*
 * Inserts one PlayInfoEntity through the PlayDaoImpl's playInsertionAdapter inside a transaction
 * and returns the row id that insertAndReturnId reports.
 */
package app.db.dao;

import app.db.migration.entity.PlayInfoEntity;

import java.util.concurrent.Callable;

public class PlayInsertTask implements Callable<Long> {
  public final PlayDaoImpl dao;

  public final PlayInfoEntity play;

  public PlayInsertTask(final PlayDaoImpl dao, final PlayInfoEntity play) {
    this.dao = dao;
    this.play = play;
  }

  @Override
  public Long call() throws Exception {
    dao.database.beginTransaction();
    try {
      // An exception here skips setTransactionSuccessful, so endTransaction rolls the insert back.
      final Long _result = dao.playInsertionAdapter.insertAndReturnId(play);
      dao.database.setTransactionSuccessful();
      return _result;
    } finally {
      dao.database.endTransaction();
    }
  }
}
