/*
 * Binds a search-history entity to an INSERT OR REPLACE statement for Room's insertion adapter.
 * The id goes to slot 1 and the text to slot 2, and a null text is stored as SQL NULL.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.migration.entity.SearchHistoryEntity;

public class SearchHistoryInsertAdapter extends EntityInsertionAdapter<SearchHistoryEntity> {
  public SearchHistoryInsertAdapter(SearchHistoryDaoImpl searchhistorydaoimpl, RoomDatabase __db) {
    super(__db);
    this.searchHistoryDao = searchhistorydaoimpl;
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
    stmt.bindLong(1, value.id);
    if (value.text == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.text);
    }
  }

  @Override
  public String createQuery() {
    // nullif turns an id of 0 into NULL. When id is the integer primary key, an entity left at 0
    // gets a key chosen by SQLite, while an entity with id 5 replaces the row that already holds
    // 5.
    return "INSERT OR REPLACE INTO `searchHistory` (`id`,`text`) VALUES (nullif(?, 0),?)";
  }
  public final SearchHistoryDaoImpl searchHistoryDao;
}
