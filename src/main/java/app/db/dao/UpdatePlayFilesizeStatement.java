/*
 * Supplies SQL for a shared statement setting filesize on play rows with a given itemId; parameter
 * 1 is the new size, parameter 2 the itemId.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public class UpdatePlayFilesizeStatement extends SharedSQLiteStatement {
    public final PlayDaoImpl playDao;

    public UpdatePlayFilesizeStatement(PlayDaoImpl playDao, RoomDatabase database) {
        super(database);
        this.playDao = playDao;
    }

    @Override
    public String createQuery() {
        return "UPDATE play SET filesize=? WHERE itemId=?";
    }
}
