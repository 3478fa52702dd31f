/*
 * Inserts one order-play entity through the play DAO's insertion adapter inside a transaction and
 * returns its row id. If the insert throws, the finally block ends the transaction without marking
 * it successful, so nothing is committed.
 */
package app.db.dao;

import app.db.migration.entity.OrderPlayInfoEntity;

import java.util.concurrent.Callable;

public class OrderPlayInsertCallable implements Callable<Long> {
  public OrderPlayInsertCallable(PlayDao playDao,OrderPlayInfoEntity entity) {
    this.playDao = playDao ;
    this.entity = entity;
  }

  @Override
  public Long call() throws Exception {
    playDao.database.beginTransaction();
    try {
      final long _result = playDao.orderPlayInsertionAdapter.insertAndReturnId(entity);
      playDao.database.setTransactionSuccessful();
      return _result;
    } finally {
      playDao.database.endTransaction();
    }
  }
  public final PlayDao playDao;
  public final OrderPlayInfoEntity entity;
}
