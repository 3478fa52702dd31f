/*
 * Reusable statement that removes every row from orderPlay. It has no parameters, so callers
 * acquire it, execute it, then release it.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public class DeleteAllOrderPlaysStatement extends SharedSQLiteStatement {
    final public PlayDao playDao;

    public DeleteAllOrderPlaysStatement(final PlayDao playDao, final RoomDatabase database) {
        super(database);
        this.playDao = playDao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM orderPlay";
    }
}
