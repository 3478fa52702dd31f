/*
 * Reusable update that sets itemId on the orderPlay rows matching passbackParam. Parameter 1 is
 * the new itemId and parameter 2 is passbackParam.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public class UpdateItemIdStatement extends SharedSQLiteStatement {
    final public PlayDao playDao;

    public UpdateItemIdStatement(final PlayDao playDao, final RoomDatabase database) {
        super(database);
        this.playDao = playDao;
    }

    @Override
    public String createQuery() {
        return "UPDATE orderPlay SET itemId=? WHERE passbackParam=?";
    }
}
