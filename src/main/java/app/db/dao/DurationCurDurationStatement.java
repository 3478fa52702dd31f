/*
 * Shared UPDATE on the duration table. It writes curDuration from the first bind into rows whose
 * itemId equals the second bind, and leaves isComplete untouched.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DurationCurDurationStatement extends SharedSQLiteStatement {
  public final DurationDaoImpl dao;

  public DurationCurDurationStatement(final DurationDaoImpl dao,
      final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "UPDATE duration SET curDuration=? WHERE itemId=?";
  }
}
