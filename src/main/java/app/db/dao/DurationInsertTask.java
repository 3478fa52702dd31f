/*
 * Inserts one DurationEntity through the DAO's durationInsertionAdapter inside a transaction and
 * returns the row id it reports.
 */
package app.db.dao;

import app.db.migration.entity.DurationEntity;

import java.util.concurrent.Callable;

public class DurationInsertTask implements Callable<Long> {
  public final DurationDaoImpl dao;

  public final DurationEntity entity;

  public DurationInsertTask(final DurationDaoImpl dao, final DurationEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Long call() throws Exception {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the insert back.
    dao.database.beginTransaction();
    try {
      final Long _result = dao.durationInsertionAdapter.insertAndReturnId(entity);
      dao.database.setTransactionSuccessful();
      return _result;
    } finally {
      dao.database.endTransaction();
    }
  }
}
