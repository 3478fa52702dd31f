/*
 * Shared DELETE that removes every play row whose userId equals the single bind argument. A null
 * bind matches no row.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class PlayDeleteByUserStatement extends SharedSQLiteStatement {
  public final PlayDaoImpl dao;

  public PlayDeleteByUserStatement(final PlayDaoImpl dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM play WHERE userId=?";
  }
}
