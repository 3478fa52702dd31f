/*
 * Supplies the SQL for the shared statement that removes every search-history row. Room compiles
 * it when the statement is acquired and reuses the compiled form through acquire and release.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteAllSearchHistoryStatement extends SharedSQLiteStatement {
  public DeleteAllSearchHistoryStatement(SearchHistoryDaoImpl searchhistorydaoimpl, RoomDatabase __db) {
    super(__db);
    this.searchHistoryDao = searchhistorydaoimpl;
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM searchHistory";
    return _query;
  }
  public final SearchHistoryDaoImpl searchHistoryDao;
}
