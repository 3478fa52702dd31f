/*
 * Supplies the SQL for a shared statement that removes play rows whose itemId equals the single
 * bound parameter; an id that matches nothing removes no rows.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public class DeletePlayItemStatement extends SharedSQLiteStatement {
    public final PlayDaoImpl playDao;

    public DeletePlayItemStatement(PlayDaoImpl playDao, RoomDatabase database) {
        super(database);
        this.playDao = playDao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM play WHERE itemId = ?";
    }
}
