/*
 * Supplies SQL for a shared statement setting userId on play rows matching an itemId; parameter 1
 * is the user id, parameter 2 the itemId.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public class UpdatePlayUserIdStatement extends SharedSQLiteStatement {
    public final PlayDaoImpl playDao;

    public UpdatePlayUserIdStatement(PlayDaoImpl playDao, RoomDatabase database) {
        super(database);
        this.playDao = playDao;
    }

    @Override
    public String createQuery() {
        return "UPDATE play SET userId=? WHERE itemId=?";
    }
}
