/*
 * Shared UPDATE on the duration table. It sets isComplete from the first bind and resets
 * curDuration to 0 for the row whose itemId equals the second bind.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DurationCompleteStatement extends SharedSQLiteStatement {
  public final DurationDaoImpl dao;

  public DurationCompleteStatement(final DurationDaoImpl dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "UPDATE duration SET isComplete=?, curDuration=0 WHERE itemId=?";
  }
}
