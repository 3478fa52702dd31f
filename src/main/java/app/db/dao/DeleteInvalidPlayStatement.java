/*
 * Supplies the SQL for a reusable statement that deletes play rows whose isValid column is 0; rows
 * holding any other value are kept.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteInvalidPlayStatement extends SharedSQLiteStatement {
  public DeleteInvalidPlayStatement(PlayDaoImpl playdaoimpl, RoomDatabase __db) {
    super(__db);
    this.playDao = playdaoimpl;
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM play WHERE isValid = 0";
    return _query;
  }
  public final PlayDaoImpl playDao ;
}
