/*
 * Empties the search-history table with the DAO's shared DELETE statement in one transaction and
 * returns the count of removed rows. If setTransactionSuccessful is not reached, endTransaction in
 * the finally block rolls the delete back.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteAllSearchHistoryCallable implements Callable<Integer> {
  public DeleteAllSearchHistoryCallable(SearchHistoryDaoImpl searchhistorydaoimpl) {
    this.searchHistoryDao = searchhistorydaoimpl;
  }

  @Override
  public Integer call() throws Exception {
    // Each acquire must be paired with the release below, so that the shared statement goes back
    // to the DAO for the next caller.
    final SupportSQLiteStatement _stmt = searchHistoryDao.deleteAllStatement.acquire();
    searchHistoryDao.database.beginTransaction();
    try {
      final Integer _result = _stmt.executeUpdateDelete();
      searchHistoryDao.database.setTransactionSuccessful();
      return _result;
    } finally {
      searchHistoryDao.database.endTransaction();
      searchHistoryDao.deleteAllStatement.release(_stmt);
    }
  }
  public final SearchHistoryDaoImpl searchHistoryDao;
}
