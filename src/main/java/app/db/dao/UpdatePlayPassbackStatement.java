/*
 * Supplies SQL for a shared statement setting passbackParam on play rows matching an itemId;
 * parameter 1 is the new value, parameter 2 the itemId.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public class UpdatePlayPassbackStatement extends SharedSQLiteStatement {
    public final PlayDaoImpl playDao;

    public UpdatePlayPassbackStatement(PlayDaoImpl playDao, RoomDatabase database) {
        super(database);
        this.playDao = playDao;
    }

    @Override
    public String createQuery() {
        return "UPDATE play SET passbackParam=? WHERE itemId=?";
    }
}
