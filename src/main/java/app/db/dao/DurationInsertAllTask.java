/*
 * Inserts an array of DurationEntity rows through the DAO's durationInsertionAdapter in one
 * transaction and returns the row ids as a list.
 */
package app.db.dao;

import app.db.migration.entity.DurationEntity;

import java.util.List;
import java.util.concurrent.Callable;

public class DurationInsertAllTask implements Callable<List<Long>> {
  public final DurationDaoImpl dao;

  public final DurationEntity[] durations;

  public DurationInsertAllTask(final DurationDaoImpl dao, final DurationEntity[] durations) {
    this.dao = dao;
    this.durations = durations;
  }

  @Override
  public List<Long> call() throws Exception {
    dao.database.beginTransaction();
    try {
      // Because one transaction wraps the whole batch, it is either committed together or rolled
      // back together if any insert throws.
      final List<Long> _result = dao.durationInsertionAdapter.insertAndReturnIdsList(durations);
      dao.database.setTransactionSuccessful();
      return _result;
    } finally {
      dao.database.endTransaction();
    }
  }
}
