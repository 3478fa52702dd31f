/*
 * Inserts a list of search-history entities through the DAO's insertion adapter inside one
 * transaction and returns a row id for each entity, in list order. If any insert throws, the
 * transaction is never marked successful, so none of the rows are committed.
 */
package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertSearchHistoryListCallable implements Callable<List<Long>> {
  public InsertSearchHistoryListCallable(SearchHistoryDaoImpl searchhistorydaoimpl,List list) {
    this.searchHistoryDao = searchhistorydaoimpl;
    this.entities = list;
  }

  @Override
  public List<Long> call() throws Exception {
    searchHistoryDao.database.beginTransaction();
    try {
      final List<Long> _result = searchHistoryDao.searchHistoryInsertAdapter.insertAndReturnIdsList(entities);
      searchHistoryDao.database.setTransactionSuccessful();
      return _result;
    } finally {
      searchHistoryDao.database.endTransaction();
    }
  }
  public final SearchHistoryDaoImpl searchHistoryDao;
  public final List entities ;
}
