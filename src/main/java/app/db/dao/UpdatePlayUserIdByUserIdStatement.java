/*
 * Supplies the SQL for a reusable statement that moves play rows from one userId to another. Slot
 * 1 is the new id and slot 2 the old one, so binding a and then b sets userId to a on every row
 * whose userId is b.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class UpdatePlayUserIdByUserIdStatement extends SharedSQLiteStatement {
  public UpdatePlayUserIdByUserIdStatement(PlayDaoImpl playdaoimpl, RoomDatabase __db) {
    super(__db);
    this.playDao = playdaoimpl;
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE play SET userId=? WHERE userId=?";
    return _query;
  }
  public final PlayDaoImpl playDao ;
}
