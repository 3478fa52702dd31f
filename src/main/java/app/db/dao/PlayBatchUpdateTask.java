/*
 * Passes an array of PlayInfoEntity to the PlayDaoImpl's playDeletionAdapter.handleMultiple inside
 * one transaction. It returns null, because Void carries no result.
 */
package app.db.dao;

import app.db.migration.entity.PlayInfoEntity;

import java.util.concurrent.Callable;

public class PlayBatchUpdateTask implements Callable<Void> {
  public final PlayDaoImpl dao;

  public final PlayInfoEntity[] plays;

  public PlayBatchUpdateTask(final PlayDaoImpl dao, final PlayInfoEntity[] plays) {
    this.dao = dao;
    this.plays = plays;
  }

  @Override
  public Void call() throws Exception {
    dao.database.beginTransaction();
    try {
      // One transaction covers the whole array, so a failure partway through rolls back every row.
      dao.playDeletionAdapter.handleMultiple(plays);
      dao.database.setTransactionSuccessful();
      return null;
    } finally {
      dao.database.endTransaction();
    }
  }
}
